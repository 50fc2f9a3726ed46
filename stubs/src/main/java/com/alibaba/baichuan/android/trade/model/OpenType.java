// Stand-in for the Baichuan page opening modes.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    H5
}
