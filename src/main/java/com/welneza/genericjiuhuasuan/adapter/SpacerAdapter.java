/*
 * Declares an empty package-private class that has no members.
 */
package com.welneza.genericjiuhuasuan.adapter;

class SpacerAdapter {
}
