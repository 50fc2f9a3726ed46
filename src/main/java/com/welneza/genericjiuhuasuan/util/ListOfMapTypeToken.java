package com.welneza.genericjiuhuasuan.util;

import com.google.gson.b.a_2;

import java.util.List;
import java.util.Map;

/**
 * json 到 list , 带有map
 */
final class ListOfMapTypeToken extends a_2<List<Map<String, Object>>> {
}
