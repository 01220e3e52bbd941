/*
 * Defines a product record as nested immutable data classes and carries it across Android Parcels.
 * The record holds text fields, images, option strings, and units, where each unit has an image,
 * options, a position and a price. Each class writes its fields in a fixed order in writeToParcel
 * and reads them back in the same order through a private Parcel constructor, which its CREATOR
 * companion calls. Nullable lists, nested objects and Int positions are preceded by a presence
 * flag (0 for null, 1 otherwise); lists then carry their size and each element via the element's
 * own writeToParcel. Any reorder on one side must be mirrored on the other, or later fields are
 * read from the wrong positions.
 */
package com.velsalin.fireworklibrary.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable and defaults to null, so an empty ProductBuilder() is valid. Its Parcel
 * layout is four strings, then a flagged images list, the options string list, and a flagged units
 * list.
 */
data class ProductBuilder(
    val description: String? = null,
    val externalId: String? = null,
    val id: String? = null,
    val name: String? = null,
    val images: List<ProductBuilderImage>? = null,
    val options: List<String>? = null,
    val units: List<ProductBuilderUnit>? = null
) : Parcelable {
    /**
     * Kotlin evaluates these constructor arguments left to right, so the reads consume the Parcel
     * in declaration order, matching writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            ArrayList<ProductBuilderImage>().apply {
                // The range end is read once, before any element is read. A size of 2 therefore
                // reads exactly two images that follow it.
                for (i in 0 until parcel.readInt()) {
                    add(ProductBuilderImage.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            // A flag of 0 means images was written as null with no size after it, so the next read
            // is the options list.
            null
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            ArrayList<ProductBuilderUnit>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(ProductBuilderUnit.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(externalId)
        parcel.writeString(id)
        parcel.writeString(name)

        // The flag comes before the size so null and empty stay distinct. Null writes only 0,
        // while an empty list writes 1 then 0 and comes back as an empty list.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images) {
                // Elements are written inline with no per-element flag, so every element must be
                // non-null, as the list type requires.
                image.writeToParcel(parcel, flags)
            }
        }

        // Parcel's string-list writer records null itself, so no flag is added here; the
        // constructor reads it back with createStringArrayList.
        parcel.writeStringList(options)

        if (units == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(units.size)
            for (unit in units) {
                unit.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because none of these fields holds a file descriptor or another special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, and naming the
     * companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<ProductBuilder> {
        override fun createFromParcel(parcel: Parcel): ProductBuilder {
            return ProductBuilder(parcel)
        }

        override fun newArray(size: Int): Array<ProductBuilder?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Layout is externalId, id, a flagged position, then url.
     */
    data class ProductBuilderImage(
        val externalId: String? = null,
        val id: String? = null,
        val position: Int? = null,
        val url: String? = null
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(externalId)
            parcel.writeString(id)
            if (position == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(position)
            }
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductBuilderImage> {
            override fun createFromParcel(parcel: Parcel): ProductBuilderImage {
                return ProductBuilderImage(parcel)
            }

            override fun newArray(size: Int): Array<ProductBuilderImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout is externalId, id, flagged image, name, flagged options list, flagged position,
     * flagged price, then url.
     */
    data class ProductBuilderUnit(
        val externalId: String? = null,
        val id: String? = null,
        val image: ProductBuilderUnitImage? = null,
        val name: String? = null,
        val options: List<ProductBuilderUnitOption>? = null,
        val position: Int? = null,
        val price: ProductBuilderUnitPrice? = null,
        val url: String? = null
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                ProductBuilderUnitImage.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            parcel.readString(),
            if (parcel.readInt() != 0) {
                ArrayList<ProductBuilderUnitOption>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(ProductBuilderUnitOption.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                ProductBuilderUnitPrice.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            parcel.readString()
        )

        /**
         * Must stay in the same order as the private constructor. Every nested object and list
         * here is flagged, while the plain strings rely on writeString handling null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(externalId)
            parcel.writeString(id)

            if (image == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                image.writeToParcel(parcel, flags)
            }

            parcel.writeString(name)

            if (options == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(options.size)
                for (option in options) {
                    option.writeToParcel(parcel, flags)
                }
            }

            if (position == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(position)
            }

            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                price.writeToParcel(parcel, flags)
            }

            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductBuilderUnit> {
            override fun createFromParcel(parcel: Parcel): ProductBuilderUnit {
                return ProductBuilderUnit(parcel)
            }

            override fun newArray(size: Int): Array<ProductBuilderUnit?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Holds only strings, so no flags are needed; writeString and readString carry nulls
         * themselves.
         */
        data class ProductBuilderUnitImage(
            val externalId: String? = null,
            val id: String? = null,
            val url: String? = null
        ) : Parcelable {
            private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(externalId)
                parcel.writeString(id)
                parcel.writeString(url)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ProductBuilderUnitImage> {
                override fun createFromParcel(parcel: Parcel): ProductBuilderUnitImage {
                    return ProductBuilderUnitImage(parcel)
                }

                override fun newArray(size: Int): Array<ProductBuilderUnitImage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Written as name then value; the read order must match.
         */
        data class ProductBuilderUnitOption(
            val name: String? = null,
            val value: String? = null
        ) : Parcelable {
            private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(value)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ProductBuilderUnitOption> {
                override fun createFromParcel(parcel: Parcel): ProductBuilderUnitOption {
                    return ProductBuilderUnitOption(parcel)
                }

                override fun newArray(size: Int): Array<ProductBuilderUnitOption?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The amount is kept as a String and carried unchanged through the Parcel, so no numeric
         * conversion happens here.
         */
        data class ProductBuilderUnitPrice(
            val amount: String? = null,
            val currencyCode: String? = null
        ) : Parcelable {
            private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                parcel.writeString(currencyCode)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ProductBuilderUnitPrice> {
                override fun createFromParcel(parcel: Parcel): ProductBuilderUnitPrice {
                    return ProductBuilderUnitPrice(parcel)
                }

                override fun newArray(size: Int): Array<ProductBuilderUnitPrice?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
