/*
 * Product type string used for subscription queries.
 */
@file:JvmName("BillingManagerKt")

package com.example.birdsong.utils.payment

const val SUBS = "subs"
