/*
 * Shows one RocketData entry from the fragment arguments: its name, its description, an image from
 * the assets and a like star. Tapping the star flips rocketLike and saves it through
 * rocketDao.uRocket. If that happened, onDestroy passes the row position to the host activity. The
 * download button works in two stages: its first click shows the downloading text and schedules
 * the install text and install flag two seconds later. A later click copies the entry's asset file
 * into app storage and opens it through FileProvider, or opens the store page when the package in
 * isPackageInstalled is absent.
 */
package mil.welvavio.airem54

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import coil.load

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class DetF() : Fragment() {

    // The system recreates a fragment through the no-argument constructor and hands it back its
    // arguments, so what it shows is kept there.
    constructor(rData: RocketData, position: Int) : this() {
        arguments = bundleOf("rData" to rData, "position" to position)
    }

    var database: RocketDatabase? = null

    /**
     * Set on any star tap, even if a second tap restores the value; onDestroy reads it to decide
     * whether to notify the activity.
     */
    var likeChanged =false
    /**
     * Null only when the fragment has no arguments; onDestroy unwraps it with pos!!, so a like
     * change needs a position.
     */
    var pos: Int? = null
    var data: RocketData? = null
    var rocketPicture: ImageView?=null
    var rocketTitle: TextView?=null
    var rocketDescription: TextView?=null
    var rocketStar: ImageView?=null
    var rocketBack:ImageView?=null

    /**
     * Becomes true only in the delayed callback posted by the download button.
     */
    var install=false
    var downloadButton: Button?=null
    /**
     * Only keeps the downloading text from being set twice; nothing in this class sets it back to
     * false.
     */
    var downloading=false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?{
        val view= inflater.inflate(R.layout.fragment_det, container, false)
        // context!! requires the fragment to be attached, which holds during onCreateView.
        database=RocketDatabase.getDatabase(context!!)
        rocketPicture=view.findViewById(R.id.modPicture)
        rocketTitle=view.findViewById(R.id.tv1337)
        rocketDescription=view.findViewById(R.id.tv1488)
        rocketStar=view.findViewById(R.id.rocketStar)
        rocketBack=view.findViewById(R.id.rocketBack)
        downloadButton=view.findViewById(R.id.wb)
        // Bundle.getInt gives 0 when arguments exist but lack the key.
        pos = arguments?.getInt("position")
        data = arguments?.getSerializable("rData") as RocketData?
        init(view, data)

        if(!checkPerms()){
            reqPerms()
        }

        downloadButton?.setOnClickListener {
            if(!checkPerms()){
                reqPerms()
            }
            if(!downloading) {
                downloadButton?.text = resources.getString(R.string.downloading)
                downloading=true
            }
            // Each click posts another callback, so repeated clicks each reset the text two
            // seconds later.
            Handler(Looper.getMainLooper()).postDelayed({
                downloadButton?.text = context?.resources?.getString(R.string.install)
                install=true
            },2000)
            // The flag is read right after posting, so the click that starts the delay never
            // installs. For example, a click at 0 s shows downloading, the flag turns true at 2 s,
            // and a click at 3 s calls installMod.
            if(install){
                installMod()
            }

        }


        return view
    }

    private fun isPackageInstalled():Boolean{
        val packageManager: PackageManager = context!!.packageManager
        val gamePackage="com.mojang.minecraftpe"
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false.
            packageManager.getPackageInfo(gamePackage, 0)
            true
        }catch (e: PackageManager.NameNotFoundException){
            false
        }
    }
    internal fun installMod() {
        if (isPackageInstalled()) {
            // The copy goes to the app-specific external files directory under the entry's
            // rocketFile name.
            val modFile = File(context?.getExternalFilesDir(null), data?.rocketFile)
            if (!modFile.exists()) {
                modFile.createNewFile()
            }
            val assets = context?.assets
            val input: InputStream?
            if (assets != null) {
                input = assets.open("tourism/${data?.rocketFile}")
            } else{
                input=null
            }
            val output: OutputStream? = FileOutputStream(modFile)
            // The buffer is sized from available(); the loop writes each chunk until read returns
            // 0 or -1.
            val buffer = ByteArray(input!!.available())
            var readLength = input.read(buffer)
            while(readLength > 0) {
                output!!.write(buffer, 0, readLength)
                readLength = input.read(buffer)
            }
            input.close()
            output!!.flush()
            output.close()

            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws IllegalArgumentException.
            val uri= FileProvider.getUriForFile(
                context!!,
                context?.packageName + ".kotlin",
                modFile
            )
            // The read grant lets the receiving app open the content URI; NO_HISTORY keeps that
            // activity off the back stack.
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
        } else{
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe&hl=ru&gl=US")))
        }

    }

    private fun init(view: View, rocketData: RocketData?) {
        rocketTitle?.text = rocketData?.rocketName
        rocketDescription?.text = rocketData?.rocketDescription
        rocketPicture?.let { iv ->
            val uri =
                Uri.parse("file:///android_asset/garland/" + rocketData?.rocketImage)
            iv.load(uri) {
            }

        }
        rocketBack?.setOnClickListener {  activity?.supportFragmentManager?.popBackStack()}
        if(rocketData!=null) {
            // The like icon is only loaded for liked entries; otherwise the layout's own star
            // image stays.
            if (rocketData.rocketLike) {
                rocketStar?.load(R.drawable.like_vector) {
                }
            }
        }
        rocketStar?.setOnClickListener {
            likeChanged=true
            // This changes the same RocketData object held in data, so the stored row and the
            // screen stay in step.
            if(rocketData!!.rocketLike){
                rocketData.rocketLike=!rocketData.rocketLike
                database?.rocketDao?.uRocket(rocketData)
                rocketStar?.load(R.drawable.unlike_vector) {
                }
            } else{
                rocketData.rocketLike=!rocketData.rocketLike
                database?.rocketDao?.uRocket(rocketData)
                rocketStar?.load(R.drawable.like_vector) {
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The cast requires the hosting activity to be a radicalism.
        if(likeChanged){
            // The host activity must be a radicalism, or this cast throws ClassCastException.
            (activity as radicalism).method(pos!!)
        }
    }
    fun checkPerms():Boolean{
        val writeResult=ActivityCompat.checkSelfPermission(context!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readResult=ActivityCompat.checkSelfPermission(context!!,
            Manifest.permission.READ_EXTERNAL_STORAGE)

        // Both storage permissions must be granted for true.
        return writeResult== PackageManager.PERMISSION_GRANTED && readResult== PackageManager.PERMISSION_GRANTED
    }
    fun reqPerms(){
        ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 628)
    }
}
