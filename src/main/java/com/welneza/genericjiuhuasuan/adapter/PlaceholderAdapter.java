package com.welneza.genericjiuhuasuan.adapter;

/**
 * 占位
 */
class PlaceholderAdapter {
}
