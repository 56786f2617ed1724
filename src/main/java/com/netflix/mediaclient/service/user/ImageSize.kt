/*
 * Maps each size constant to the square image name string it carries.
 */
package com.netflix.mediaclient.service.user

/**
 * Square image size names.
 */
enum class ImageSize(val squareName: String) {
    SIZE_32("SQUARE_32"), SIZE_64("SQUARE_64"), SIZE_100("SQUARE_100"), SIZE_200("SQUARE_200"), SIZE_320("SQUARE_320")
}
