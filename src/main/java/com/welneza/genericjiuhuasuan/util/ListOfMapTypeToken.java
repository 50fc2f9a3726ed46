package com.welneza.genericjiuhuasuan.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * json 到 list , 带有map
 */
final class ListOfMapTypeToken extends TypeToken<List<Map<String, Object>>> {
}
