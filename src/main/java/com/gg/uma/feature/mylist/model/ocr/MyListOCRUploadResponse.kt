package com.gg.uma.feature.mylist.model.ocr

/**
 * Answer to the upload of a list photo.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListOCRUploadResponse
