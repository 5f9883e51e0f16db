/*
 * Names seven of BatchUpload's serialized keys, one constant each; each constructor string matches
 * that key name.
 */
package com.brinevik.mansocia.model.http

enum class BatchUploadEnum(value:String){
    BeautifulMomentsPhotosUrl("beautifulMomentsPhotosUrl"),
    FoodPhotosUrl("foodPhotosUrl"),
    InterestingPhotosUrl("interestingPhotosUrl"),
    PetsPhotosUrl("petsPhotosUrl"),
    TravelPhotosUrl("travelPhotosUrl"),
    BackgroundUrl("backgroundUrl"),
    HeaderUrl("headerUrl")


}
