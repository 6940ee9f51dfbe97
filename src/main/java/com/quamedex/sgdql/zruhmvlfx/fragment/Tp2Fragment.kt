/*
 * Shows a three-column grid of video tools, plus buttons for image casting, video casting, mirror
 * casting and cutting, and turns each tap into a media pick followed by the matching editor or
 * cast screen. A tap only records a choice in pendingAction or pendingItem and calls
 * launchPending. The block posted in onViewReady reads those fields, launches the picker with a
 * request code, then clears them. The picker result comes back to the callback registered in
 * initViews and is routed by that request code. Each code sent in onViewReady must keep a matching
 * branch in that callback.
 */
package com.quamedex.sgdql.zruhmvlfx.fragment

import androidx.activity.result.ActivityResultLauncher
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quamedex.sgdql.zruhmvlfx.App
import com.quamedex.sgdql.zruhmvlfx.MainActivity
import com.quamedex.sgdql.zruhmvlfx.R
import com.quamedex.sgdql.zruhmvlfx.activity.AudioTPActivity
import com.quamedex.sgdql.zruhmvlfx.activity.CompressVidActivity
import com.quamedex.sgdql.zruhmvlfx.activity.ImageTPActivity
import com.quamedex.sgdql.zruhmvlfx.activity.TpingActivity
import com.quamedex.sgdql.zruhmvlfx.activity.VideoTPActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.CcActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.CutActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.DivisionActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.FilterActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.SpeedActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.SplicingVideoActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.WaterRemoveActivity
import com.quamedex.sgdql.zruhmvlfx.activity.video.WatermarkActivity
import com.quamedex.sgdql.zruhmvlfx.ad.AdFragment
import com.quamedex.sgdql.zruhmvlfx.adapter.FunAdapter
import com.quamedex.sgdql.zruhmvlfx.decoration.GridSpaceItemDecoration
import com.quamedex.sgdql.zruhmvlfx.entity.ArticleModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import guoh.huonj.ctvgybh.R as LayoutR
import org.jetbrains.anko.internals.AnkoInternals

class Tp2Fragment : AdFragment() {
    /**
     * Stays null until initViews registers the picker contract; every launch goes through ?. so
     * nothing starts before registration.
     */
    private var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    private lateinit var funAdapter: FunAdapter
    /**
     * One icon per grid cell, so the adapter holds six items at positions 0 to 5, which
     * onViewReady maps to request codes 10 to 15.
     */
    private val iconResIds = arrayOf(
        LayoutR.mipmap.dz2_5, LayoutR.mipmap.dz2_6, LayoutR.mipmap.dz2_7,
        LayoutR.mipmap.dz2_8, LayoutR.mipmap.dz2_9, LayoutR.mipmap.dz2_10
    )

    // action chosen by the cast buttons, carried out in onViewReady
    private var pendingAction = -1
    /**
     * Holds a grid position, or 9 for the cut button; -1 means nothing is pending. It is read and
     * reset together with pendingAction.
     */
    private var pendingItem = -1
    private var article: ArticleModel? = null

    override fun getLayoutResId(): Int = LayoutR.layout.fragment_tp3

    override fun initViews() {
        setAdContainer(requireView().findViewById<FrameLayout>(R.id.adContainer))

        val funList = requireView().findViewById<RecyclerView>(R.id.funList)
        funList.layoutManager = GridLayoutManager(context, 3)
        funList.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                QMUIDisplayHelper.dp2px(context, 20),
                QMUIDisplayHelper.dp2px(context, 36)
            )
        )

        funAdapter = FunAdapter(iconResIds.toList())
        requireView().findViewById<RecyclerView>(R.id.funList).adapter = funAdapter

        // Only stores the tapped position; the picker is launched later in onViewReady. Example:
        // position 2 becomes request code 12, whose result opens SpeedActivity.
        funAdapter.setOnItemClickListener { _, _, position ->
            pendingItem = position
            launchPending()
        }

        requireView().findViewById<ImageView>(R.id.imageTp).setOnClickListener {
            (mActivity as MainActivity).checkDevice()
            // checkDevice runs before the connection flag is read. Only a connected device records
            // action 2, which picks up to 20 pictures under request code 1; otherwise a short
            // toast is shown and nothing becomes pending.
            if (App.getInstance().isConnected) {
                pendingAction = 2
                launchPending()
            } else {
                ToastUtils.showShort("请先连接设备")
            }
        }

        requireView().findViewById<ImageView>(R.id.cutVideo).setOnClickListener {
            // Cutting skips the connection check. Pending item 9 picks one video under request
            // code 0, and the result opens CutActivity.
            pendingItem = 9
            launchPending()
        }

        requireView().findViewById<ImageView>(R.id.videoTp).setOnClickListener {
            (mActivity as MainActivity).checkDevice()
            // Uses the same connection gate as the image button; action 3 picks one video under
            // request code 2 for VideoTPActivity.
            if (App.getInstance().isConnected) {
                pendingAction = 3
                launchPending()
            } else {
                ToastUtils.showShort("请先连接设备")
            }
        }

        requireView().findViewById<ImageView>(R.id.mirrorTp).setOnClickListener {
            (mActivity as MainActivity).checkDevice()
            if (App.getInstance().isConnected) {
                // Mirror casting needs no media, so action 9 opens TpingActivity directly without
                // the picker.
                pendingAction = 9
                launchPending()
            } else {
                ToastUtils.showShort("请先连接设备")
            }
        }

        // Registered during initViews, so the launcher exists before any tap can set a pending
        // choice.
        pickerLauncher = registerForActivityResult(PickerMediaContract()) { result ->
            if (result.isSuccess()) {
                when (result.getRequestCode()) {
                    0 -> CutActivity.start(mContext, result.getResultData()[0].getPath())
                    1 -> AnkoInternals.internalStartActivity(
                        requireActivity(), ImageTPActivity::class.java,
                        arrayOf("MODEL_LIST" to result.getResultData())
                    )
                    2 -> AnkoInternals.internalStartActivity(
                        requireActivity(), VideoTPActivity::class.java,
                        arrayOf("MODEL_LIST" to result.getResultData())
                    )
                    6 -> CompressVidActivity.start(mContext, result.getResultData())
                    // Codes 7 and 13 both open the watermark screen; code 13 comes from grid
                    // position 3.
                    7, 13 -> WatermarkActivity.start(mContext, result.getResultData()[0].getPath())
                    8 -> WaterRemoveActivity.start(mContext, result.getResultData()[0].getPath())
                    10 -> DivisionActivity.start(mContext, result.getResultData()[0].getPath())
                    11 -> CcActivity.start(mContext, result.getResultData()[0].getPath())
                    12 -> SpeedActivity.start(mContext, result.getResultData()[0].getPath())
                    14 -> FilterActivity.start(mContext, result.getResultData()[0].getPath())
                    15 -> SplicingVideoActivity.start(mContext, result.getResultData()[0].getPath())
                }
            }
            // Reset whether or not the pick succeeded, so a later onViewReady cannot relaunch the
            // same action.
            pendingAction = -1

        }
        onInitComplete()
    }

    private fun onInitComplete() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Posted to the ad container, so the launch runs later on the UI thread rather than inside
        // onViewReady itself.
        requireView().findViewById<FrameLayout>(R.id.adContainer).post {
            if (pendingAction != -1) {
                // Action codes are handled first. If an item is also pending, a second launch
                // follows in the same run.
                when (pendingAction) {
                    1 -> (mActivity as MainActivity).checkDevice()
                    2 -> pickerLauncher?.launch(PickerMediaParameter().apply { picture(); max(20); requestCode(1) })
                    3 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(2) })
                    5 -> {
                        AnkoInternals.internalStartActivity(requireActivity(), AudioTPActivity::class.java, emptyArray())
                    }

                    6 -> {
                        pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(6) })
                    }

                    7 -> {
                        pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(7) })
                    }

                    8 -> {
                        pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(8) })
                    }

                    9 -> {
                        AnkoInternals.internalStartActivity(requireActivity(), TpingActivity::class.java, emptyArray())
                    }
                }
            }

            if (pendingItem != -1) {
                when (pendingItem) {
                    9 -> {
                        // The cut button's item 9 uses request code 0. Grid positions map to
                        // request codes by adding 10, so position 5 becomes code 15 and opens
                        // SplicingVideoActivity.
                        pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(0) })
                    }
                    0 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(10) })
                    1 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(11) })
                    2 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(12) })
                    3 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(13) })
                    4 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(14) })
                    5 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(15) })
                    6 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(16) })
                    7 -> pickerLauncher?.launch(PickerMediaParameter().apply { video(); max(1); requestCode(17) })
                }
            }

            // All pending state is cleared at the end of each run, so every recorded choice is
            // acted on at most once.
            pendingItem = -1
            article = null
            pendingAction = -1
        }
    }
}
