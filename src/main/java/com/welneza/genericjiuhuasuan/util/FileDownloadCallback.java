/*
 * Saves a downloaded response body to a file in the given directory, named through
 * HttpUtils.getFileName. It reports the file's absolute path on success, or the request and
 * exception on failure, through HttpUtils. Non-2xx codes are turned into an IOException so they
 * share the failure path with network and write errors.
 */
package com.welneza.genericjiuhuasuan.util;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FileDownloadCallback implements Callback {
    final HttpUtils httpManager;
    final HttpUtils.StringCallback callback;
    final String directory;
    final String fileName;

    FileDownloadCallback(HttpUtils httpManager, HttpUtils.StringCallback callback, String directory, String fileName) {
        this.httpManager = httpManager;
        this.callback = callback;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        httpManager.sendFailedCallback(request, e, callback);
    }

    @Override
    public void onResponse(Response response) {
        InputStream is = null;
        // Copy buffer: a 5000-byte body is written in chunks such as 2048, 2048 and 904 bytes
        // until read returns -1.
        byte[] buf = new byte[2048];
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            File file = new File(this.directory, this.httpManager.getFileName(this.fileName));
            // An existing file with this name is overwritten, not appended to.
            fos = new FileOutputStream(file);
            while (true) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            fos.flush();
            this.httpManager.sendSuccessCallback(file.getAbsolutePath(), this.callback);
        } catch (IOException e3) {
            this.httpManager.sendFailedCallback(response.request(), e3, this.callback);
        } finally {
            // Close errors are ignored here because the outcome was already reported above.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                }
            }
        }
    }
}
