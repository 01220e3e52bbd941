/*
 * Turns feed JSON into the library's Video, Livestream, VideoFile, Poster and Product models, and
 * converts Products to and from ProductBuilder form. getVideo is the entry point for a feed node:
 * it reads either the node or its nested trailer, then hands the sub-arrays to getVideoFile,
 * getPosters and getProducts. When a trailer exists, it also hands the outer node to
 * getLiveStream. getProducts and newProduct both derive, per product, the set of values seen for
 * each option name and a lookup from joined option values to unit index, so a caller can find the
 * unit matching a chosen combination. newProductBuilder and newProduct map between the two product
 * shapes field by field.
 */
package com.velsalin.fireworklibrary

import android.util.Log
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.data.ProductBuilder
import com.velsalin.fireworklibrary.data.ProductBuilder.ProductBuilderImage
import com.velsalin.fireworklibrary.data.ProductBuilder.ProductBuilderUnit
import com.velsalin.fireworklibrary.data.ProductBuilder.ProductBuilderUnit.ProductBuilderUnitImage
import com.velsalin.fireworklibrary.data.ProductBuilder.ProductBuilderUnit.ProductBuilderUnitOption
import com.velsalin.fireworklibrary.data.ProductBuilder.ProductBuilderUnit.ProductBuilderUnitPrice
import com.velsalin.fireworklibrary.data.ProductImage
import com.velsalin.fireworklibrary.data.ProductUnit
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.livestream.data.model.Replay
import com.velsalin.fireworklibrary.models.Creator
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.models.Poster
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.models.VideoFile
import com.velsalin.fireworklibrary.utils.Util
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds one Video from a feed node. When the node has a trailer object, the trailer supplies
 * every video field and the outer node is read as a livestream; without a trailer the node itself
 * is the video and livestream stays null. Missing strings come back empty and a missing viewsCount
 * as 1. Fields with no JSON source, such as muxData and hubUrl, get fixed values. Throws
 * JSONException when a videoFiles, videoPosters or products entry is not an object, or when a
 * product fails to parse.
 */
@Throws(JSONException::class)
fun getVideo(nodeObject: JSONObject): Video {
    val trailer = nodeObject.optJSONObject("trailer")
    var livestream: Livestream? = null
    if (trailer != null) {
        livestream = getLiveStream(nodeObject)
    }

    // When present, the trailer is the source of all fields below, including creator, products,
    // files and posters.
    val videoNode = trailer ?: nodeObject
    val badge = videoNode.optString("badge")
    var caption = videoNode.optString("caption")
    // optString reads a JSON null as the text "null", so that text is mapped to an empty caption.
    if (caption == "null") {
        caption = ""
    }
    val duration = videoNode.optDouble("duration")
    val engagementUrl = videoNode.optString("engagementUrl")
    val id = videoNode.optString("id")
    val revealType = videoNode.optString("revealType")
    val thumbnailUrl = videoNode.optString("thumbnailUrl")
    val type = videoNode.optString("videoType")
    val viewsCount = videoNode.optInt("viewsCount", 1)
    val webShareUrl = videoNode.optString("webShareUrl")
    // With no creator object, every Creator field is null rather than empty.
    val creatorObject = videoNode.optJSONObject("creator")
    val creator = Creator(
        creatorObject?.optString("avatarUrl"),
        creatorObject?.optString("name"),
        null,
        creatorObject?.optString("username"),
        creatorObject?.optString("id")
    )
    val products = getProducts(videoNode)
    // Keyed by product id in feed order; if two products share an id, the later one replaces the
    // value but keeps the earlier slot.
    val productsMap: MutableMap<String, Product> = LinkedHashMap(products.size)
    for (item in products) {
        productsMap[item.id] = item
    }
    val videoFile = getVideoFile(videoNode)
    Log.v("FileLog", " VideoFile : "+videoFile?.fileUrl)
    val posters = getPosters(videoNode)
    val callToAction = videoNode.optJSONObject("callToAction")
    val ctaTrackUrl = callToAction?.optString("trackUrl")
    val ctaType = callToAction?.optString("type")
    val ctaTypeTranslation = callToAction?.optString("typeTranslation")
    val ctaUrl = callToAction?.optString("url")
    val muxData = ""
    // When no hevc file is found, the file URL falls back to an empty string and both dimensions
    // to 0.
    val fileUrl = videoFile?.fileUrl ?: ""
    val width = videoFile?.width ?: 0
    val height = videoFile?.height ?: 0
    val hubUrl = ""

    val video = Video(
        muxData,
        badge,
        fileUrl,
        null,
        engagementUrl,
        null,
        id,
        type,
        caption,
        hubUrl,
        creator,
        webShareUrl,
        width,
        height,
        0,
        viewsCount,
        thumbnailUrl,
        0,
        null,
        revealType,
        ctaType,
        ctaTypeTranslation,
        ctaUrl,
        ctaTrackUrl,
        false,
        posters,
        productsMap,
        livestream
    )
    return video
}

/**
 * Only id, playbackUrl, replayUrl, actionUrl and status come from JSON; every other Livestream
 * field is fixed to null or false. The same id is given to both the Replay and the Livestream.
 */
fun getLiveStream(nodeObject: JSONObject): Livestream  {
    val id = nodeObject.optString("id")
    val playbackUrl = nodeObject.optString("playbackUrl")
    val replayUrl = nodeObject.optString("replayUrl")
    val actionUrl = nodeObject.optString("actionUrl")
    // A missing status is passed on as an empty string.
    val livestreamStatus = LiveStreamStatus.getLiveStreamStatus(nodeObject.optString("status") ?: "")
    val replay = Replay(null, id, replayUrl)
    val livestream = Livestream(
        null,
        false,
        null,
        null,
        null,
        playbackUrl,
        null,
        null,
        null,
        false,
        livestreamStatus,
        null,
        false,
        null,
        replay,
        null,
        id,
        actionUrl
    )
    return livestream
}

/**
 * Returns the first entry whose format is exactly "hevc", searching videoFiles before video_files
 * and skipping entries in other formats. Returns null when neither array holds an hevc entry.
 * Width and height default to 0, and an array element that is not an object makes getJSONObject
 * throw.
 */
@Throws(JSONException::class)
fun getVideoFile(nodeObject: JSONObject): VideoFile? {
    val fileList = nodeObject.optJSONArray("videoFiles")
    if (fileList != null) {
        for (i in 0 until fileList.length()) {
            val jsonObject = fileList.getJSONObject(i)
            if (jsonObject.optString("format") == "hevc") {
                val width = jsonObject?.optInt("width", 0) ?: 0
                val height = jsonObject?.optInt("height", 0) ?: 0
                val fileUrl = jsonObject?.optString("fileUrl")
                return VideoFile(width, height, fileUrl ?: "")
            }
        }
    }

    val video_files = nodeObject.optJSONArray("video_files")
    if (video_files != null) {
        for (i in 0 until video_files.length()) {
            val jsonObject = video_files.getJSONObject(i)
            if (jsonObject.optString("format") == "hevc") {
                val width = jsonObject?.optInt("width", 0) ?: 0
                val height = jsonObject?.optInt("height", 0) ?: 0
                // In video_files the URL is read from fileUrl, falling back to file_url, and is
                // empty when both are missing.
                val fileUrl = jsonObject?.optString("fileUrl", jsonObject?.optString("file_url")!!)
                return VideoFile(width, height, fileUrl ?: "")
            }
        }
    }

    return null
}

/**
 * Parses the products array in order; a missing array gives an empty list. Each product gets
 * images, units, an option map (each distinct value per option name, in first-seen order) and a
 * unit map (joined option values to unit index). A unit without a price object, or an image
 * without a url, makes the whole call throw JSONException.
 */
@Throws(JSONException::class)
fun getProducts(nodeObject: JSONObject): java.util.ArrayList<Product> {
    val productList = java.util.ArrayList<Product>()
    val productsList = nodeObject.optJSONArray("products") ?: return productList
    for (i in 0 until productsList.length()) {
        val jsonObject = productsList.getJSONObject(i)
        val productId: String? = jsonObject.optString("id")
        val productExternalId: String? = jsonObject.optString("externalId")

        val productName: String = jsonObject.optString("name", "")
        val productDescription: String = jsonObject.optString("description", "")

        val productOptions = jsonObject.optJSONArray("options")
        val optionsList: MutableList<String> = java.util.ArrayList<String>()
        // optionsList only signals whether the product declares options; optionsList1 is what the
        // Product stores and what unit keys are built from.
        val optionsList1: MutableList<String> = java.util.ArrayList<String>()

        if (productOptions != null) {
            for (i1 in 0 until productOptions.length()) {
                optionsList.add(productOptions.getString(i1))
            }
        }

        val imagesList = java.util.ArrayList<ProductImage>()
        val productImages = jsonObject.optJSONArray("images")

        if (productImages != null) {
            for (i1 in 0 until productImages.length()) {
                val json = productImages.getJSONObject(i1)
                if (json != null) {

                    val imageId = json.optString("id")
                    val externalUrl = json.optString("externalId")
                    val imageUrl = json.getString("url")

                    val productImage = ProductImage(imageId, externalUrl, imageUrl)
                    imagesList.add(productImage)
                }
            }
        }

        val productUnitList = java.util.ArrayList<ProductUnit>()
        val optMap = HashMap<String, LinkedHashSet<String>>()
        val unitMap = HashMap<String, Int>()

        val unitList = jsonObject.optJSONArray("units")

        if (unitList != null) {
            val index: Int = unitList.length()
            if (index > 0) {
                for (i1 in 0 until index) {
                    val unitJson = unitList.getJSONObject(i1)

                    if (unitJson != null) {
                        val optMap1 = LinkedHashMap<String, String>()
                        val unitId: String = unitJson.optString("id") ?: ""
                        val externalId: String = unitJson.optString("externalId") ?: ""
                        // Position defaults to -1, the same default newProduct uses for a unit
                        // with no position.
                        val position: Int = unitJson.optInt("position", -1)

                        val price: JSONObject = unitJson.getJSONObject("price")
                        val priceAmount: Double = price.optDouble("amount")
                        val currencyCode: String = price.optString("currencyCode")

                        val selectedImageObject: JSONObject? = unitJson.optJSONObject("image")
                        var productImage: com.velsalin.fireworklibrary.data.ProductImage?
                        if (selectedImageObject == null) {
                            productImage = null
                        } else {

                            val imageUrl: String? = selectedImageObject.optString("url")
                            val imageId: String? = selectedImageObject.optString("id")
                            val imageExternalId: String? = selectedImageObject.optString("externalId")

                            // optString returns an empty string rather than null for a missing
                            // url, so this never throws.
                            productImage = com.velsalin.fireworklibrary.data.ProductImage(imageId, imageExternalId, imageUrl!!)
                        }

                        val url = unitJson.optString("url")
                        val unitName = unitJson.optString("name")

                        val selectedKey = StringBuffer()
                        val options = unitJson.optJSONArray("options")

                        if (options != null) {
                            val optionIndex = options.length()

                            for (i2 in 0 until optionIndex) {
                                val opt = options.optJSONObject(i2)
                                if (opt != null) {
                                    val optionName = opt.optString("name")
                                    val optionValue = opt.optString("value")
                                    // option names are taken from the first unit only
                                    if (optionsList.isNotEmpty() && i1 == 0) {
                                        optionsList1.add(optionName)
                                    }
                                    optMap1[optionName] = optionValue
                                    var optList: LinkedHashSet<String> = LinkedHashSet()
                                    // optMap gathers values across all units; for example, units
                                    // Red/M, Blue/M and Red/L give Color={Red, Blue} and Size={M,
                                    // L}.
                                    if (optMap.containsKey(optionName)) {
                                        optList = optMap[optionName]!!
                                    } else {
                                        optList = LinkedHashSet<String>()
                                        optMap[optionName] = optList
                                    }
                                    optList.add(optionValue)
                                }
                            }
                        }

                        // key is the unit's option values joined in option-name order
                        val unitOptions = optionsList1
                        // Example: names [Color, Size] and a unit with Color=Red, Size=M give key
                        // "RedM". A unit lacking one of the names appends the text "null" for it,
                        // as StringBuffer does with a null String.
                        for (optName in unitOptions) {
                            if (optMap.containsKey(optName)) {
                                val optVal: String? = optMap1[optName]
                                selectedKey.append(optVal)
                            }
                        }

                        val key: String = selectedKey.toString()
                        val unitOptionIndex: Int = i1
                        // When the product declares no options, optionsList1 stays empty and every
                        // key is the empty string. Each unit then overwrites the previous entry,
                        // leaving only the last index. Two units with equal joined values likewise
                        // keep only the later index.
                        unitMap[key] = unitOptionIndex


                        // The formatted price is computed once here and stored on the unit
                        // alongside the raw amount and currency.
                        val priceFormat = Util.getPriceLocaleFormatter(priceAmount, currencyCode)
                        val productUnit =  com.velsalin.fireworklibrary.data.ProductUnit(unitId,externalId,unitName,priceAmount, currencyCode, priceFormat, position, url, productImage, optMap1)
                        productUnitList.add(productUnit)
                    }
                }
            }
        }
        val opt: HashMap<String, LinkedHashSet<String>> = optMap
        // optString returns an empty string for a missing id, so productId is never null here.
        val product = Product(productId!!, productExternalId, productName, productDescription, optionsList1, productUnitList, imagesList, false, unitMap, opt)
        productList.add(product)
    }

    return productList
}

/**
 * Maps each videoPosters entry to a Poster holding only id, format and url, with the other two
 * fields null. A missing array gives an empty list and missing fields give empty strings.
 */
@Throws(JSONException::class)
fun getPosters(nodeObject: JSONObject): java.util.ArrayList<Poster> {
    val posterList = java.util.ArrayList<Poster>()
    val posterArray = nodeObject.optJSONArray("videoPosters")

    if (posterArray != null) {
        for (i in 0 until posterArray.length()) {
            val jsonObject = posterArray.getJSONObject(i)
            val id: String? = jsonObject?.optString("id")
            val format: String? = jsonObject?.optString("format")
            val url: String? = jsonObject?.optString("url")
            val poster = Poster(null, format, id, url, null)
            posterList.add(poster)
        }
    }

    return posterList
}

/**
 * Copies a Product into ProductBuilder form without deriving anything: images and units map one to
 * one. Each unit's option map becomes a list of name-value entries in the map's iteration order.
 * The price amount becomes its toString form, so 12.5 becomes "12.5". A unit with no image still
 * gets a ProductBuilderUnitImage whose fields are all null.
 */
fun newProductBuilder(product: Product): ProductBuilder {
    val description: String = product.description
    val externalId = product.getExtId()
    val id: String = product.id
    val name: String = product.name

    val images = product.images.map { it ->
        ProductBuilderImage(
            it.imageExternalId,
            it.imageId,
            null,
            it.imageUrl
        )
    }

    val options: List<String> = product.options
    val units = product.productUnits.map { it ->
        ProductBuilderUnit(
            it.getExtId(),
            it.id,
            ProductBuilderUnitImage(
                it.image?.imageExternalId,
                it.image?.imageId,
                it.image?.imageUrl
            ),
            it.name,
            it.optionMap?.map {
                // A unit whose optionMap is null gets null options rather than an empty list.
                ProductBuilderUnitOption(
                    it.key,
                    it.value
                )
            },
            it.position,
            ProductBuilderUnitPrice(
                it.price.toString(),
                it.currencyCode
            ),
            it.url
        )
    }

    return ProductBuilder(
        description,
        externalId,
        id,
        name,
        images,
        options,
        units

    )
}

/**
 * Rebuilds a Product from a ProductBuilder, recomputing the option map and unit map from the
 * units' options in the manner of getProducts. A Product passed through newProductBuilder and back
 * therefore gets its lookup maps rebuilt. Null id, name and description become empty strings, and
 * a missing position becomes -1.
 */
fun newProduct(productBuilder: ProductBuilder): Product {
    val id = productBuilder.id
    val externalId = productBuilder.externalId
    val name = productBuilder.name
    val description = productBuilder.description

    // The builder's option names are only checked for emptiness; the stored names come from the
    // first unit, with null names turned into empty strings.
    val optionNames = productBuilder.options

    // option names come from the first unit when the builder declares options
    val options = if (optionNames != null && optionNames.isNotEmpty()) {
        val units1 = productBuilder.units
        if (units1 != null && units1.isNotEmpty()) {
            val options1 = units1[0]?.options
            options1?.map{it.name ?: ""} ?: emptyList<String>()
        } else emptyList<String>()
    } else emptyList<String>()

    // Images keep their order; a null url becomes an empty string and a null image list an empty
    // one.
    val images = productBuilder.images?.map { it ->
        ProductImage(
            it.id,
            it.externalId,
            it.url ?: ""
        )
    } ?: emptyList<ProductImage>()

    val productUnitList = ArrayList<ProductUnit>()
    val optMap = HashMap<String, LinkedHashSet<String>>()
    val unitMap = HashMap<String, Int>()

    productBuilder.units?.let { units ->

        if (units.isNotEmpty()) {
            for (i in units.indices) {
                val optMap1 = LinkedHashMap<String, String>()
                val unit = units[i]
                val unitId: String? = unit?.id
                val externalId = unit?.externalId
                val unitName = unit?.name

                // A null price or amount leaves unitPrice null, and that null is passed on to the
                // formatter and the unit.
                val unitPrice: Double? = unit?.price?.amount?.toDouble()
                val currencyCode = unit?.price?.currencyCode

                val priceFormat = Util.getPriceLocaleFormatter(unitPrice, currencyCode)

                val position = unit?.position
                val url = unit?.url

                // Every unit gets a ProductImage, even one without an image, in which case the ids
                // are null and the url is empty.
                val productImage =  ProductImage(unit?.image?.id, unit?.image?.externalId, unit?.image?.url ?: "")
                val opUnitOptions = unit?.options
                val selectedKey = StringBuffer()

                if (opUnitOptions != null && opUnitOptions.isNotEmpty()) {
                    for (opUnitOption in opUnitOptions) {
                        val optionName = opUnitOption.name
                        // Options with a null name or value are left out of both the unit's map
                        // and optMap.
                        if (optionName != null) {
                            val optionValue = opUnitOption.value
                            if (optionValue != null) {
                                optMap1[optionName] = optionValue
                                var optList: LinkedHashSet<String> = LinkedHashSet()
                                if (optMap.containsKey(optionName)) {
                                    optList = optMap.get(optionName)!!
                                } else {
                                    optList = LinkedHashSet<String>()
                                    optMap[optionName] = optList
                                }
                                optList.add(optionValue)
                            }
                        }
                    }
                }

                // Unlike getProducts, no unit map entry is made at all when there are no option
                // names; with names present, equal joined values keep the later index.
                if (options.isNotEmpty()) {
                    for (o in options) {
                        if (optMap.containsKey(o)) {
                            val optVal = optMap1[o]
                            selectedKey.append(optVal)
                        }
                    }
                    unitMap[selectedKey.toString()] = i
                }

                val unit1 =  ProductUnit(
                    unitId,
                    externalId,
                    unitName,
                    unitPrice,
                    currencyCode,
                    priceFormat,
                    position ?: -1,
                    url,
                    productImage,
                    optMap1
                )

                productUnitList.add(unit1)
            }
        }
    }

    return Product(id ?: "", externalId, name?: "", description ?: "", options, productUnitList, images, false, unitMap, optMap)
}
