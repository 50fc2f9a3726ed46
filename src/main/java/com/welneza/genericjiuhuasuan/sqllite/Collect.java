package com.welneza.genericjiuhuasuan.sqllite;

/**
 * 本地保存的用户收藏: one row of CollectDbHelper's table. It holds a footprint's columns but
 * goodId, which the favourites table doesn't have.
 */

public class Collect extends FootPrint {
}
