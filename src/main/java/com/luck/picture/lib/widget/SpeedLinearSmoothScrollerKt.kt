package com.luck.picture.lib.widget

/**
 * 确定每英寸像素点的速度
 */
const val DEFAULT_MILLISECONDS_PER_INCH = 25f
