/*
 * Finds the device's region and dial code and checks a phone number against a region, all through
 * libphonenumber. The region feeds the dial code, and checkPhoneNumber takes an ISO region such as
 * "GB" with the number.
 */
package com.cb.cbtools.ccp.data.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The device's ISO region: the network's, else the SIM's, else the locale's.
 */
fun getDefaultLangCode(context: Context): String {
    // The safe cast gives null when the service is missing, and both telephony values then count
    // as absent.
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // Blank values are skipped in order. A blank network ISO and a SIM ISO "gb" give "GB"; the
    // uppercasing matters because TelephonyManager reports lowercase codes.
    return listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
        .firstOrNull { !it.isNullOrBlank() }?.uppercase(Locale.ROOT) ?: "US"
}

/**
 * The dial code of the device's region, with a leading +.
 */
fun getDefaultPhoneCode(context: Context): String =
    "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(getDefaultLangCode(context))

/**
 * True when fullPhoneNumber (dial code and phone) is a valid number of the region countryCode.
 */
fun checkPhoneNumber(phone: String, fullPhoneNumber: String, countryCode: String): Boolean {
    // A blank local part fails without parsing, even if fullPhoneNumber still holds a dial code.
    if (phone.isBlank()) return false
    val util = PhoneNumberUtil.getInstance()
    // countryCode is the default region only when fullPhoneNumber has no leading +. The validity
    // check also requires the number to belong to that region, so a valid number of another
    // country gives false.
    return try {
        util.isValidNumberForRegion(util.parse(fullPhoneNumber, countryCode), countryCode)
    } catch (e: NumberParseException) {
        // Text that can't be parsed as a phone number counts as invalid instead of throwing.
        false
    }
}
