/*
 * Builds the picker's country list once from the regions libphonenumber supports, pairing each
 * with its dial code and a localized name. CbCCC reads the list both to label the current country
 * and to fill its dropdown.
 */
package com.cb.cbtools.ccp.data

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * A country of the picker: its ISO region (countryCode), its dial code with a leading + and its
 * name in the device's language.
 */
data class CountryData(
    val countryCode: String,
    val countryPhoneCode: String,
    val countryName: String
) {
    companion object {
        /** Every region that libphonenumber knows, by name. */
        val countries: List<CountryData> by lazy {
            // The lazy block runs on first access only, so the names keep the device language of
            // that moment until the process restarts.
            val util = PhoneNumberUtil.getInstance()
            util.supportedRegions.map {
                // For region FR this gives CountryData("FR", "+33", "France") on an English
                // device.
                CountryData(it, "+" + util.getCountryCodeForRegion(it), Locale("", it).displayCountry)
            }.sortedBy { it.countryName }
        }
    }
}
