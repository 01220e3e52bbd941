package com.gg.uma.feature.mylist.model.ocr

/**
 * State of the text recognition of an uploaded list photo.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class MyListOCRGetStatusResponse
