/*
 * Lists release dates in a RecyclerView, each row showing a formatted date with a label for its
 * release type. Binding destructures each ReleaseDate into its date text and type, then keeps only
 * the first ten characters of the date. It reformats those from yyyy-MM-dd to an upper-case "dd
 * MMM yyyy" form and falls back to the raw text when parsing fails.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBinding
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.ReleaseDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ReleaseDateAdapter(
    private val releaseDateList: List<ReleaseDate>
) : RecyclerView.Adapter<ReleaseDateAdapter.ReleaseDateViewHolder>() {
    
    
    class ReleaseDateViewHolder(binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val dateView: TextView = binding.titleText
        val typeView: TextView = binding.subtitleText
    }
    /**
     * Types 1 to 5 get their own labels; null and any other number show as "TV".
     */
    private fun formatReleaseType(type: Int?): String {
        return when (type) {
            1 -> "Premiere"
            2 -> "Theatrical (limited)"
            3 -> "Theatrical"
            4 -> "Digital"
            5 -> "Physical"
            else -> "TV"
        }
    }
    
    /**
     * For example, "2022-03-07" parses and formats as "07 Mar 2022", then upper-cases to "07 MAR
     * 2022". Both formatters are created anew on each call.
     */
    fun formatReleaseDate(dateStr: String): String {
        val sdfOutput = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        val sdfInput = SimpleDateFormat("yyyy-MM-dd")
        val date = sdfInput.parse(dateStr)
        var strDate = sdfOutput.format(date)
        strDate = strDate.uppercase(Locale.getDefault())
        return strDate
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseDateViewHolder {
        val binding = TitleSubtitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReleaseDateViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return releaseDateList.size
    }
    
    override fun onBindViewHolder(holder: ReleaseDateViewHolder, position: Int) {
        // Destructuring uses ReleaseDate's first two components as date text and type, so it
        // follows the order of those properties.
        val (dateText, releaseType) = releaseDateList[position]
        holder.typeView.text = formatReleaseType(releaseType)
        // dateText must be non-null. Cutting to ten characters drops any time part, e.g.
        // "2022-03-07T00:00:00.000Z" becomes "2022-03-07"; shorter text is kept whole.
        val end: Int = minOf(dateText!!.length, 10)
        val date = dateText.substring(0, end)
        try {
            val formattedDate = formatReleaseDate(date)
            holder.dateView.text = formattedDate
        } catch (e: ParseException) {
            // A date that cannot be read is shown as given, so a recycled row keeps no old date.
            holder.dateView.text = date
        }
    }
    
}
