package mil.welvavio.airem54

import android.content.Context

import org.json.JSONArray
import org.json.JSONException

class JsonParser{
    companion object{
        /**
         * Reads the whole gloss.json asset in one read, decoded with the default charset.
         */
        fun rjts(context: Context) : String{
            val jsonStr: String
            val input= context.assets.open("gloss.json")
            val size=input.available()
            val buffer=ByteArray(size)
            input.read(buffer)
            input.close()
            jsonStr=String(buffer)
            return jsonStr
        }

        fun pjts(jason: String) : ArrayList<RocketData>{
            val modList= mutableListOf<RocketData>()
            try {
                val jsonObj= JSONArray(jason)
                // Only the first array element is used; its gvb8k13_list holds the entries, and
                // each id is its index.
                val rocket=jsonObj.getJSONObject(0)
                val arr=rocket.getJSONArray("gvb8k13_list")
                for(i in 0 until arr.length()){
                    val mod=arr.getJSONObject(i)

                    val modName=mod.getString("gvb8k13t3")
                    val modDesc=mod.getString("gvb8k13d4")
                    val modImg=mod.getString("gvb8k13i1")
                    val modFile=mod.getString("gvb8k13f2")
                    val theMod=RocketData(i, modName, modDesc, modImg, modFile)
                    modList.add(theMod)
                }
            }catch (e: JSONException){
                e.printStackTrace()
            }

            return modList as ArrayList<RocketData>
        }
    }
}
