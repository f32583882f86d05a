/*
 * Declares top-level mutable properties and sets their starting values.
 */
package mil.welvavio.airem54

var eus:String = "good_enough"
var sBe:String = "subs"
var GEN=false
var balla=0
