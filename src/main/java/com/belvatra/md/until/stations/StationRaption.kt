/*
 * Maps a station's type and up to three connector statuses to a drawable resource id for its map
 * pin. getImageResource is the entry point. It handles the CC, DC and ChDC types inline and hands
 * the Raption, R80, CcsGbtEco and GbtCcsEco types to getImageRaptionResource. Every other type, a
 * null type or a null station is treated as a one- or two-connector station. Both methods first
 * test whether the connectors share one status, and if so they pick a pin from connector1 alone;
 * otherwise they rank the status found on connector1 or connector2 and let the remaining connector
 * choose the variant.
 */
package com.belvatra.md.until.stations

import com.belvatra.md.R
import com.belvatra.md.domain.model.pin.Station

/**
 * Holds no state apart from the pcssf array, so the result of each call depends only on the
 * Station argument passed in.
 */
object StationRaption {

    /**
     * Never returns null for a null station. With it null, connector1 is null, so the
     * single-connector test is skipped. The statuses of connector1 and connector2 then compare as
     * null == null, and the uniform branch falls to its else, giving map_pin_00.
     */
    fun getImageResource(it: Station?): Int {
        // Only the type decides the path; types not listed here leave the when without returning
        // and drop to the generic checks below.
        when (it?.type) {

            "CC", "DC", "ChDC" -> {
                // A station without a third connector counts as uniform when the first two agree
                return if (it.connector2?.status == it.connector1?.status && it.connector2?.status == it.connector3?.status
                    || it.connector2?.status == it.connector1?.status && it.connector3 == null
                ) {
                    // Uniform case: every present connector shares connector1's status, so only
                    // connector1 is read. Statuses are compared as exact strings, so any unlisted
                    // status falls to map_pin_000.
                    if (it.connector1?.status == "Unavailable") {
                        R.drawable.map_pin_000
                    } else if (it.connector1?.status == "Available" || it.connector1?.status == "Connect") {
                        R.drawable.map_pin_change_111
                    } else if (it.connector1?.status == "Reserved") {
                        R.drawable.map_pin_222
                    } else if (pcssf.contains(it.connector1?.status)) {
                        R.drawable.map_pin_333
                    } else if (it.connector1?.status == "Faulted") {
                        R.drawable.map_pin_444
                    } else {
                        R.drawable.map_pin_000
                    }
                } else {
                    // Mixed case: the first test that matches on connector1 or connector2 wins, in
                    // the order Unavailable, Available, Reserved, Faulted, session status, and
                    // connector3's status then picks the variant. Example: connector1 Available,
                    // connector2 Charging and connector3 Reserved skip the Unavailable test, match
                    // Available, and return map_pin_112. A connector3 that exists without a status
                    // hits the else arm of each block.
                    if (it.connector1?.status == "Unavailable"
                        || it.connector2?.status == "Unavailable"
                    ) {
                        when (it.connector3?.status) {
                            "Unavailable" -> R.drawable.map_pin_444
                            "Available", "Connect" -> R.drawable.map_pin_change_441
                            "Reserved" -> R.drawable.map_pin_442
                            in pcssf -> R.drawable.map_pin_443
                            else -> R.drawable.map_pin_444
                        }
                    } else if (it.connector1?.status == "Available" || it.connector2?.status == "Available") {
                        // A connector3 that is Available or Connect is not listed here, so it
                        // lands on the else arm with map_pin_114, the same as Unavailable.
                        when (it.connector3?.status) {
                            "Unavailable" -> R.drawable.map_pin_114
                            "Reserved" -> R.drawable.map_pin_112
                            in pcssf -> R.drawable.map_pin_change_113
                            else -> R.drawable.map_pin_114
                        }
                    } else if (it.connector1?.status == "Reserved" || it.connector2?.status == "Reserved") {
                        // Only a plain Available on connector3 gives map_pin_221; Connect takes
                        // the else arm.
                        when (it.connector3?.status) {
                            "Unavailable" -> R.drawable.map_pin_224
                            "Available" -> R.drawable.map_pin_221
                            in pcssf -> R.drawable.map_pin_223
                            else -> R.drawable.map_pin_224
                        }
                    } else if (it.connector1?.status == "Faulted" || it.connector2?.status == "Faulted") {
                        // A Faulted connector gets the same variants as an Unavailable one in the
                        // first mixed block.
                        when (it.connector3?.status) {
                            "Unavailable" -> R.drawable.map_pin_444
                            "Available", "Connect" -> R.drawable.map_pin_change_441
                            "Reserved" -> R.drawable.map_pin_442
                            in pcssf -> R.drawable.map_pin_443
                            else -> R.drawable.map_pin_444
                        }
                    } else if (it.connector1?.status in pcssf || it.connector2?.status in pcssf) {
                        // Reached only when neither of the first two connectors is Unavailable,
                        // Available, Reserved or Faulted, and at least one holds a session status.
                        // A connector3 that is Unavailable, Faulted or in a session all give
                        // map_pin_334.
                        when (it.connector3?.status) {
                            "Available", "Connect" -> R.drawable.map_pin_331
                            "Reserved" -> R.drawable.map_pin_332
                            else -> R.drawable.map_pin_334
                        }
                    } else {
                        // Neither of the first two connectors has a recognised status, for example
                        // connector1 Connect and connector2 an unlisted string.
                        R.drawable.map_pin_444
                    }
                }
            }

            "Raption", "R80", "CcsGbtEco", "GbtCcsEco" -> {
                // Control returns here for these four types, so the generic one- and two-connector
                // rules below never apply to them.
                return getImageRaptionResource(it)
            }
        }
        // Single-connector case: connector1 must exist while the other two carry no status,
        // whether those connectors are null or only their statuses are. A connector1 with a null
        // status still lands here and gets map_pin_00 from the final else.
        if (it?.connector1 != null && it.connector2?.status == null && it.connector3?.status == null) {
            return if (it.connector1?.status == "Unavailable") {
                R.drawable.map_pin_00
            } else if (it.connector1?.status == "Available" || it.connector1?.status == "Connect") {
                R.drawable.map_pin_11
            } else if (it.connector1?.status == "Reserved") {
                R.drawable.map_pin_22
            } else if (it.connector1?.status in pcssf) {
                R.drawable.map_pin_33
            } else if (it.connector1?.status == "Faulted") {
                R.drawable.map_pin_44
            } else {
                R.drawable.map_pin_00
            }
        }

        // Two-connector case, also reached when connector1 is null or when connector3 has a
        // status; connector3 is ignored from here on. Equal statuses pick the pin from connector1
        // alone.
        return if (it?.connector2?.status == it?.connector1?.status) {
            if (it?.connector1?.status == "Unavailable") {
                R.drawable.map_pin_00
            } else if (it?.connector1?.status == "Available" || it?.connector1?.status == "Connect") {
                R.drawable.map_pin_11
            } else if (it?.connector1?.status == "Reserved") {
                R.drawable.map_pin_22
            } else if (it?.connector1?.status in pcssf) {
                R.drawable.map_pin_33
            } else if (it?.connector1?.status == "Faulted") {
                R.drawable.map_pin_44
            } else {
                R.drawable.map_pin_00
            }
        } else {
            // The status of connector1 picks the block and the status of connector2 picks the
            // variant. When connector1 has none of the listed statuses, including Connect or null,
            // the final else gives map_pin_44. Example: connector1 Reserved and connector2
            // Charging return map_pin_23.
            if (it?.connector1?.status == "Unavailable") {
                // Example: connector1 Unavailable and connector2 Connect return map_pin_41;
                // connector2 cannot be Unavailable here because the two statuses differ.
                when (it.connector2?.status) {
                    "Available", "Connect" -> {
                        R.drawable.map_pin_41
                    }

                    "Reserved" -> {
                        R.drawable.map_pin_42
                    }

                    in pcssf -> {
                        R.drawable.map_pin_43
                    }

                    else -> {
                        R.drawable.map_pin_44
                    }
                }
            } else if (it?.connector1?.status == "Available") {
                when (it.connector2?.status) {
                    "Unavailable" -> {
                        R.drawable.map_pin_14
                    }

                    "Reserved" -> {
                        R.drawable.map_pin_12
                    }

                    in pcssf -> {
                        R.drawable.map_pin_13
                    }

                    else -> {
                        R.drawable.map_pin_14
                    }
                }
            } else if (it?.connector1?.status == "Reserved") {
                when (it.connector2?.status) {
                    "Unavailable" -> {
                        R.drawable.map_pin_24
                    }

                    "Available" -> {
                        R.drawable.map_pin_21
                    }

                    in pcssf -> {
                        R.drawable.map_pin_23
                    }

                    else -> {
                        R.drawable.map_pin_24
                    }
                }
            } else if (it?.connector1?.status == "Faulted") {
                // Same variants as the Unavailable block, plus an explicit arm for connector2
                // Unavailable.
                when (it.connector2?.status) {
                    "Unavailable" -> {
                        R.drawable.map_pin_44
                    }

                    "Available", "Connect" -> {
                        R.drawable.map_pin_41
                    }

                    "Reserved" -> {
                        R.drawable.map_pin_42
                    }

                    in pcssf -> {
                        R.drawable.map_pin_43
                    }

                    else -> {
                        R.drawable.map_pin_44
                    }
                }
            } else if (it?.connector1?.status in pcssf) {
                // A connector2 that is Unavailable, Faulted or null falls to map_pin_34.
                when (it?.connector2?.status) {
                    "Available", "Connect" -> {
                        R.drawable.map_pin_31
                    }

                    "Reserved" -> {
                        R.drawable.map_pin_32
                    }

                    else -> {
                        R.drawable.map_pin_34
                    }
                }
            } else {
                R.drawable.map_pin_44
            }
        }
    }

    // Connector statuses that belong to an active charging session
    val pcssf =
        arrayOf("Preparing", "Charging", "SuspendedEVSE", "SuspendedEV", "Finishing")

    /**
     * Pin for the Raption, R80, CcsGbtEco and GbtCcsEco types, drawn only from the pins whose
     * names end in three digits. Unlike the CC branch of getImageResource, a third connector with
     * a null status is handled the same as a missing one. A null station returns map_pin_000
     * because every status compares as null.
     */
    fun getImageRaptionResource(it: Station?): Int {
        // Three-status path: all three statuses must match exactly to count as uniform.
        if (it?.connector3?.status != null) {
            return if (it.connector2?.status == it.connector1?.status && it.connector2?.status == it.connector3?.status) {
                // Same uniform mapping as the CC branch, keyed on connector1's status.
                if (it.connector1?.status == "Unavailable") {
                    R.drawable.map_pin_000
                } else if (it.connector1?.status == "Available" || it.connector1?.status == "Connect") {
                    R.drawable.map_pin_change_111
                } else if (it.connector1?.status == "Reserved") {
                    R.drawable.map_pin_222
                } else if (pcssf.contains(it.connector1?.status)) {
                    R.drawable.map_pin_333
                } else if (it.connector1?.status == "Faulted") {
                    R.drawable.map_pin_444
                } else {
                    R.drawable.map_pin_000
                }
            } else {
                // Same priority order as the CC branch: the first of Unavailable, Available,
                // Reserved, Faulted and session statuses found on connector1 or connector2 wins,
                // and connector3 picks the variant.
                if (it.connector1?.status == "Unavailable" || it.connector2?.status == "Unavailable") {
                    when (it.connector3?.status) {
                        "Unavailable" -> R.drawable.map_pin_444
                        "Available", "Connect" -> R.drawable.map_pin_change_441
                        "Reserved" -> R.drawable.map_pin_442
                        else -> {
                            // The session test sits inside the else arm instead of an `in` arm,
                            // with the same result; any other status falls to map_pin_444.
                            if (it.connector3?.status in pcssf) {
                                R.drawable.map_pin_443
                            } else {
                                R.drawable.map_pin_444
                            }
                        }
                    }
                } else if (it.connector1?.status == "Available" || it.connector2?.status == "Available") {
                    when (it.connector3?.status) {
                        "Unavailable" -> R.drawable.map_pin_114
                        "Reserved" -> R.drawable.map_pin_112
                        else -> {
                            if (it.connector3?.status in pcssf) {
                                R.drawable.map_pin_change_113
                            } else {
                                R.drawable.map_pin_114
                            }
                        }
                    }
                } else if (it.connector1?.status == "Reserved" || it.connector2?.status == "Reserved") {
                    when (it.connector3?.status) {
                        "Unavailable" -> R.drawable.map_pin_224
                        "Available" -> R.drawable.map_pin_221
                        else -> {
                            if (it.connector3?.status in pcssf) {
                                R.drawable.map_pin_223
                            } else {
                                R.drawable.map_pin_224
                            }
                        }
                    }
                } else if (it.connector1?.status == "Faulted" || it.connector2?.status == "Faulted") {

                    when (it.connector3?.status) {
                        "Unavailable" -> R.drawable.map_pin_444
                        "Available", "Connect" -> R.drawable.map_pin_change_441
                        "Reserved" -> R.drawable.map_pin_442
                        else -> {
                            if (it.connector3?.status in pcssf) {
                                R.drawable.map_pin_443
                            } else {
                                R.drawable.map_pin_444
                            }
                        }
                    }

                } else if (it.connector1?.status in pcssf || it.connector2?.status in pcssf) {
                    // Example: connector1 Finishing, connector2 Charging and connector3 Connect
                    // match no earlier block and return map_pin_331.
                    when (it.connector3?.status) {
                        "Available", "Connect" -> R.drawable.map_pin_331
                        "Reserved" -> R.drawable.map_pin_332
                        else -> R.drawable.map_pin_334
                    }
                } else {
                    R.drawable.map_pin_444
                }
            }
        }

        // Without a status on the third connector the pin follows the first two connectors
        return if (it?.connector2?.status == it?.connector1?.status) {
            // Equal statuses on the first two connectors reuse the uniform three-connector pins,
            // so this station shows the same pin as one whose three connectors all match.
            if (it?.connector1?.status == "Unavailable") {
                R.drawable.map_pin_000
            } else if (it?.connector1?.status == "Available" || it?.connector1?.status == "Connect") {
                R.drawable.map_pin_change_111
            } else if (it?.connector1?.status == "Reserved") {
                R.drawable.map_pin_222
            } else if (it?.connector1?.status in pcssf) {
                R.drawable.map_pin_333
            } else if (it?.connector1?.status == "Faulted") {
                R.drawable.map_pin_444
            } else {
                R.drawable.map_pin_000
            }
        } else {
            // Mixed two-status case: connector2 now plays the role that connector3 plays above.
            // Example: connector1 Available and connector2 Reserved return map_pin_112.
            if (it?.connector1?.status == "Unavailable") {
                // With connector1 Unavailable, a connector2 that is Available or Connect maps to
                // map_pin_114.
                when (it.connector2?.status) {
                    "Available", "Connect" -> R.drawable.map_pin_114
                    "Reserved" -> R.drawable.map_pin_442
                    in pcssf -> R.drawable.map_pin_443
                    else -> R.drawable.map_pin_444
                }
            } else if (it?.connector1?.status == "Available") {
                when (it.connector2?.status) {
                    "Unavailable" -> R.drawable.map_pin_114
                    "Reserved" -> R.drawable.map_pin_112
                    in pcssf -> R.drawable.map_pin_change_113
                    else -> R.drawable.map_pin_114
                }
            } else if (it?.connector1?.status == "Reserved") {
                when (it.connector2?.status) {
                    "Unavailable" -> R.drawable.map_pin_224
                    "Available" -> R.drawable.map_pin_221
                    in pcssf -> R.drawable.map_pin_223
                    else -> R.drawable.map_pin_224
                }
            } else if (it?.connector1?.status == "Faulted") {
                when (it.connector2?.status) {
                    "Unavailable" -> R.drawable.map_pin_444
                    "Available", "Connect" -> R.drawable.map_pin_change_441
                    "Reserved" -> R.drawable.map_pin_442
                    in pcssf -> R.drawable.map_pin_443
                    else -> R.drawable.map_pin_444
                }
            } else if (it?.connector1?.status in pcssf) {
                // A connector2 that is Unavailable, Faulted or null gives map_pin_334.
                when (it?.connector2?.status) {
                    "Available", "Connect" -> R.drawable.map_pin_331
                    "Reserved" -> R.drawable.map_pin_332
                    else -> R.drawable.map_pin_334
                }
            } else {
                // Reached when connector1 has none of the listed statuses, for example Connect or
                // null, while connector2 differs from it.
                R.drawable.map_pin_444
            }
        }
    }

}
