/*
 * Upload file kinds, each paired with a fixed type string held in `type`.
 */
package com.brinevik.mansocia.enums

enum class UploadFileType(val type: String) {

    HEAD("header_url"),
    BACK("background_url"),
    ATLAS("atlas"),
    TRAVEL("travel_photos_url"),
    INTERESTING("beautiful_moment_photos_url"),
    PET("pet_photos_url"),
    FOOD("food_photos_url"),
    HOBBY("hobby_photos_url"),
    REPORT("report_url")
}
