/*
 * Calls CardUtils directly with literal inputs and checks each result against a fixed expectation.
 * The tests cover the card number's checksum and brand length, the expiry date, the mask and the
 * grouping, and none of them needs any Android state beyond the runner.
 */
package com.velvetec.ecomsdk.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment screens' card rules: the number's checksum and brand length, the expiry date, the mask and grouping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardRulesTest {

    @Test
    fun aCardNumberPassesOnlyWithItsChecksumAKnownBrandAndThatBrandsLength() {
        assertEquals(true, CardUtils.isValidCardNumber("4111111111111111"))
        // The last digit off by one breaks the checksum.
        assertEquals(false, CardUtils.isValidCardNumber("4111111111111112"))
        // American Express: 15 digits, an odd length, and a good checksum.
        assertEquals(true, CardUtils.isValidCardNumber("378282246310005"))
        // A good checksum, but a 13-digit Visa (Visa takes 16) and a number of no known brand.
        assertEquals(false, CardUtils.isValidCardNumber("4222222222222"))
        assertEquals(false, CardUtils.isValidCardNumber("1234567812345670"))
        // The grouped form of the valid number above fails, so validation accepts digits only.
        assertEquals(false, CardUtils.isValidCardNumber("4111 1111 1111 1111"))
    }

    @Test
    fun anExpiryDateNeedsAMonthOneToTwelveAndAYearAfter2021UpTo2050() {
        // The date reads as MMYY: "1230" is December 2030.
        assertEquals(true, CardUtils.isValidExpDate("1230"))
        // "0122" is January 2022, the earliest year that passes.
        assertEquals(true, CardUtils.isValidExpDate("0122"))
        // Year 21 is not after 2021, so December 2021 fails.
        assertEquals(false, CardUtils.isValidExpDate("1221"))
        // Month 13 is out of range.
        assertEquals(false, CardUtils.isValidExpDate("1330"))
        // Month 00 is out of range as well.
        assertEquals(false, CardUtils.isValidExpDate("0030"))
        // Year 51 is past the upper bound of 50.
        assertEquals(false, CardUtils.isValidExpDate("1251"))
        // Three characters are too short for MMYY.
        assertEquals(false, CardUtils.isValidExpDate("123"))
    }

    @Test
    fun aCardShowsItsFirstSixAndLastFourDigitsGroupedByBrand() {
        // Keeps the first six and the last four digits and masks the six digits between them.
        assertEquals("411111******1111", CardUtils.cardMaskFormatCard("4111111111111111"))
        // With spaces in the input, the spaces stay where they are and the 7th to 12th digits are
        // masked in place.
        assertEquals("4111 11** **** 1111", CardUtils.cardMaskFormatCard("4111 1111 1111 1111"))
        assertEquals("4111 1111 1111 1111", CardUtils.formatCardNumber("4111111111111111", CardUtils.getCardBrand("4111111111111111")))
        // American Express numbers are grouped 4-6-5, unlike the 4-4-4-4 grouping used for Visa.
        assertEquals("3782 822463 10005", CardUtils.formatCardNumber("378282246310005", CardUtils.getCardBrand("378282246310005")))
    }
}
