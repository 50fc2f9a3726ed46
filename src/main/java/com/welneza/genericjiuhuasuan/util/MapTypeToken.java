package com.welneza.genericjiuhuasuan.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 转成map
 */
final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
