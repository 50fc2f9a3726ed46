package com.welneza.genericjiuhuasuan.util;

import com.google.gson.b.a_2;

import java.util.Map;

/**
 * 转成map
 */
final class MapTypeToken extends a_2<Map<String, Object>> {
}
