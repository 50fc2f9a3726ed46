package com.welneza.genericjiuhuasuan.util;

import com.google.gson.b.a_2;

import java.util.List;

/**
 * json 到 list
 */
final class ListTypeToken extends a_2<List<? extends Object>> {
}
