/*
 * Carries an image rank token as a plain data-class value.
 */
package app.event

data class ImageRankTokenEvent(val token: String)
