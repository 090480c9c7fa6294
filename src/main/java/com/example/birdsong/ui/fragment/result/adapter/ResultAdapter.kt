/*
 * Lists identification results in a RecyclerView. Each cell shows a result's name and full
 * description, a media label and the result's first image, which Glide loads. The owner replaces
 * the whole list through setItemList and registers a single click callback that every bound row
 * reads at the moment of the click.
 */
package com.example.birdsong.ui.fragment.result.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.birdsong.R
import com.example.birdsong.databinding.ResultCellBinding
import com.example.birdsong.network.model.Result
import com.example.birdsong.utils.common.FileCategory

class ResultAdapter(private val context: Context) :
    RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {

    private var itemList: List<Result> = listOf()
    private var onResultClick: ((Result) -> Unit)? = null

    fun setItemList(itemList: List<Result>) {
        this.itemList = itemList
        // notifyDataSetChanged rebinds every row because the new list is not compared with the old
        // one.
        notifyDataSetChanged()
    }

    fun setOnResultClick(onResultClick: (Result) -> Unit) {
        this.onResultClick = onResultClick
    }

    inner class ResultViewHolder(val binding: ResultCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Result) {
            binding.tvName.text = item.name
            binding.tvDescription.text = item.full_desc

            // A result gets the Image label unless its type equals the audio-only category, and
            // that includes a null type.
            if (item.type == null || item.type != FileCategory.AUDIO_ONLY.category) {
                binding.placeholder.text = "Image"
            } else {
                binding.placeholder.text = "Sound"
            }

            // An empty or missing images list gives Glide a null model, so the thumbnail drawable
            // stays in view.
            Glide.with(context)
                .load(item.images?.firstOrNull())
                .apply(RequestOptions.placeholderOf(R.drawable.thumbnail))
                .into(binding.thumbnail)

            // The callback field is read when the click happens, so a callback set after binding
            // still takes effect; if none is set, the click does nothing.
            itemView.setOnClickListener {
                onResultClick?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding = ResultCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
