/*
 * Loads gloss.json from the assets as a string and turns it into a list of RocketData. rjts reads
 * the whole file at once, and its result can be passed to pjts. pjts uses only the first object of
 * the top-level array and builds one entry per element of that object's list.
 */
package mil.welvavio.airem54

import android.content.Context

import org.json.JSONArray
import org.json.JSONException

class JsonParser{
    companion object{
        fun rjts(context: Context) : String{
            val input= context.assets.open("gloss.json")
            val size=input.available()
            val buffer=ByteArray(size)
            input.read(buffer)
            input.close()
            return String(buffer)
        }

        fun pjts(json: String) : ArrayList<RocketData>{
            val modList= arrayListOf<RocketData>()
            try {
                val jsonArray= JSONArray(json)
                // Objects after index 0 in the top-level array are ignored.
                val rocket=jsonArray.getJSONObject(0)
                val arr=rocket.getJSONArray("gvb8k13_list")
                for(i in 0 until arr.length()){
                    val mod=arr.getJSONObject(i)

                    val modName=mod.getString("gvb8k13t3")
                    val modDesc=mod.getString("gvb8k13d4")
                    val modImg=mod.getString("gvb8k13i1")
                    val modFile=mod.getString("gvb8k13f2")
                    // The first argument is the element's index, so entries are numbered 0, 1, 2
                    // in file order.
                    modList.add(RocketData(i, modName, modDesc, modImg, modFile))
                }
            }catch (e: JSONException){
                // On malformed JSON, the entries parsed before the error are still returned.
                e.printStackTrace()
            }

            return modList
        }
    }
}
