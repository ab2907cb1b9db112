/*
 * Lists the payment flows the code distinguishes, one constant for each flow.
 */
package com.velvetec.ecomsdk.data.inner

enum class PaymentMethod { Card, GPay, Token, SaveCard, SaveCardBills, Privat }
