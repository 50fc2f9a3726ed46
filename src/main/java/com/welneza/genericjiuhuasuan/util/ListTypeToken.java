package com.welneza.genericjiuhuasuan.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json 到 list
 */
final class ListTypeToken extends TypeToken<List<? extends Object>> {
}
