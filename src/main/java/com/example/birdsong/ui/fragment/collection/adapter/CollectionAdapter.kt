/*
 * Lists BirdInfo entries in a RecyclerView. Each cell shows the name, the description, a kind
 * label and a thumbnail loaded through Glide. setItemList replaces the whole list and rebinds
 * every row. Taps on a row or on its delete button go to the one listener given to
 * setOnItemClickListener, if any.
 */
package com.example.birdsong.ui.fragment.collection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.birdsong.R
import com.example.birdsong.databinding.CellTextBinding
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.utils.common.FileCategory

class CollectionAdapter(private val context: Context) :
    RecyclerView.Adapter<CollectionAdapter.TextViewHolder>() {

    private var itemList: List<BirdInfo> = listOf()
    /**
     * While this is null, taps on rows and delete buttons do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Keeps the given list reference and refreshes every row, not only the rows that changed.
     */
    fun setItemList(itemList: List<BirdInfo>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    inner class TextViewHolder(val binding: CellTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BirdInfo) {

            // Set all views
            binding.tvName.text = item.name
            binding.tvDescription.text = item.full_desc

            // The label reads "Sound" only when type equals the AUDIO_ONLY category; a null or any
            // other type shows "Image".
            if (item.type == null || item.type != FileCategory.AUDIO_ONLY.category) {
                binding.placeholder.text = "Image"
            } else {
                binding.placeholder.text = "Sound"
            }

            // The listeners are set again on each bind and capture the current item, so a recycled
            // holder reports the entry it now shows.
            binding.btDelete.setOnClickListener {
                onItemClickListener?.onDeleteItemClicked(item)
            }

            // using Glide for loading
            Glide.with(context)
                .load(item.images?.first())
                .apply(RequestOptions.placeholderOf(R.drawable.thumbnail))
                .into(binding.thumbnail)

            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val binding = CellTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

}
