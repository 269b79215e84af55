/*
 * Maps a two-digit code to a mobile operator name. Codes 11 and 19 give the same name, and any
 * code not listed gives an empty string.
 */
package com.zalrara.modemapp.utility

class SimHelper() {
    fun SimName(number:String):String{

         var name:String=""
        when(number){

            "11"->{ name = "MCI (TCI)"}
            "99"->{name = "Rightel"}
            "32"->{name = "Taliya"}
            "19"->{name = "MCI (TCI)"}
            "14"->{name = "TKC"}
            "35"->{name = "MTN Irancell"}
            else->{ name=""}

        }
        return name
    }
}
