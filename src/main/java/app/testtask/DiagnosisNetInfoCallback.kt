/*
 * Parses the page fetched through DiagnosisIpCallback into a NetInfoEntry and hands it to the
 * result listener. The page is split on "<br>", and fields are taken from the second and third
 * segments. A page of the wrong shape goes to onError.
 */
package app.testtask

import app.netinfo.NetInfoEntry
import app.request.RequestCallback
import com.yx.wifimaster.ui.activity.DiagnosisActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

class DiagnosisNetInfoCallback(private val callback: DiagnosisActivity.ResultListener) : RequestCallback {
    override fun onSuccess(data: Any?) {
        val html = data.toString()
        // At least three segments separated by "<br>" are expected, the second with at least three
        // words; any other page is reported as an error.
        val split = html.split("<br>")
        if (split.size < 3 || split[1].split(" ").size < 3) {
            onError()
            return
        }
        var localIp = ""
        val countryStr = split.get(1)
        // Matches a dotted IPv4 address with each part from 0 to 255 and takes the first match. If
        // there is no match, localIp stays empty.
        val ipMatcher: Matcher = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")
            .matcher(countryStr)
        if (ipMatcher.find())
            localIp = ipMatcher.group()
        var dns = ""
        val privateStr = split.get(2)
        val dnsMatcher = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")
            .matcher(privateStr)
        if (dnsMatcher.find())
            dns = dnsMatcher.group()
        // The last field is the third word of the second segment, split on single spaces. For "x y
        // z" it is "z". A leading space would add an empty first word.
        val result = NetInfoEntry(localIp, dns, split.get(1).split(" ").get(2))
        callback.onSuccess(result)
    }

    override fun onError() {
        callback.onError()
    }
}
