/*
 * Shows the home screen task rows in a RecyclerView: an optional new-user reward row, an optional
 * video-watching row, then one row per step task. The constructor decides the first two rows from
 * ChargeSdk user info and stored system config, and the existsNewUser and existsVideoTask flags
 * record them so getStepStartPos can find where step rows begin. setStepTasks fills or diffs the
 * step rows, and the update methods refresh counts in place or drop a fixed row, each sending the
 * matching notify call. updateStepTask waits on a latch that setStepTasks opens, so a step refresh
 * requested right after new tasks are set runs after them on the main thread.
 */
package com.veldalin.quan.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldalin.quan.ChargeSdk
import com.veldalin.quan.R
import com.veldalin.quan.bean.HomeTaskBean
import com.veldalin.quan.bean.StepTaskBean
import com.veldalin.quan.utils.SharePreferenceUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 首页任务列表适配器
 */
class HomeTaskListAdapter(private val context: Context) : RecyclerView.Adapter<HomeTaskListAdapter.HomeTaskViewHolder>() {

    /**
     * Rows in display order; the two flags below must match its leading rows because every
     * position calculation is derived from them.
     */
    private val taskList: ArrayList<HomeTaskBean> = ArrayList()
    /**
     * Holds the latest step task list, or null when none was set or the last one was empty; click
     * handlers index into it to pass a StepTaskBean.
     */
    private var stepTasks: ArrayList<StepTaskBean>? = null
    private val threadPool: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Non-null only between a setStepTasks call and the pool task that counts it down and clears
     * it.
     */
    private var stepCountUpdateLatch: CountDownLatch? = null

    private var existsNewUser = false
    private var existsVideoTask = false
    init {
        val userInfo = ChargeSdk.getUserInfo()

        //新用户
        if (userInfo.isFirstRedPacket) {
            existsNewUser = true
            taskList.add(HomeTaskBean("新人奖励", true, false, 0, 1))
        }
        //视频任务
        if (SharePreferenceUtils.getSystemConfigInfo(context).value == 0 && SharePreferenceUtils.getSystemConfigInfo(context).enablePickMoneyVideo() && userInfo.isVideoTaskPay) {
            existsVideoTask = true
            // Once over the pay count, progress is shown as a full 5 of 5 instead of the stored ad
            // count.
            if (userInfo.overVideoTaskPayAdCount()) {
                taskList.add(HomeTaskBean("观看5次视频提现", true, false, 5, 5))
            } else {
                taskList.add(
                    HomeTaskBean("观看5次视频提现", true, false, userInfo.videoTaskAdCount.toLong(), 5)
                )
            }
        }
    }

    /**
     * Step rows start after whichever fixed rows exist: both present gives 2, only one of them
     * gives 1, neither gives 0.
     */
    private fun getStepStartPos(): Int {
        return if (existsNewUser) {
            if (existsVideoTask) {
                2
            } else {
                1
            }
        } else {
            if (existsVideoTask) {
                1
            } else {
                0
            }
        }
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    fun setStepTasks(tasks: ArrayList<StepTaskBean>) {
        // A new latch for each call; an updateStepTask request made before it is counted down
        // waits on it.
        stepCountUpdateLatch = CountDownLatch(1)

        // The size of the previous list decides between a bulk insert and an in-place diff of the
        // existing rows.
        val oldSize = stepTasks?.size ?: 0
        this.stepTasks = null
        if (tasks.isNotEmpty()) {
            this.stepTasks = tasks
        }

        val stepStartPos = getStepStartPos()

        // With no previous step rows, all new rows are appended after the fixed rows and announced
        // as one range; an empty list inserts nothing.
        if (oldSize == 0) {
            for (stepTask in tasks) {
                //步数任务
                taskList.add(HomeTaskBean(stepTask.title, false, !stepTask.isUnusedTask, ChargeSdk.getStepCount(), stepTask.stepNumber))
            }
            notifyItemRangeInserted(
                stepStartPos,
                tasks.size
            )
        } else {
            // Example: start 1, three old step rows (size 4), two new tasks: rows 1 and 2 are
            // replaced in place, then row 3 is removed by the loop below.
            val size = taskList.size
            val taskCount = tasks.size
            for (i in 0 until taskCount) {
                val stepTask = tasks[i]
                val pos = stepStartPos + i
                if (pos < size) {
                    taskList[pos] = HomeTaskBean(stepTask.title, false, !stepTask.isUnusedTask, ChargeSdk.getStepCount(), stepTask.stepNumber)
                    notifyItemChanged(pos)
                } else {
                    taskList.add(
                        HomeTaskBean(
                            stepTask.title,
                            false,
                            !stepTask.isUnusedTask,
                            ChargeSdk.getStepCount(),
                            stepTask.stepNumber
                        )
                    )
                    notifyItemInserted(pos)
                }
            }
            // Rows left over from a longer previous list are removed from the end.
            while (taskList.size > stepStartPos + taskCount) {
                taskList.removeAt(taskList.size - 1)
                // After removing the last row the list size equals the index just removed, so that
                // value is the position reported.
                notifyItemRemoved(taskList.size)
            }
        }
        // The countdown runs on a pool thread, so it happens only after this method has already
        // returned to its caller.
        threadPool.execute {
            stepCountUpdateLatch?.countDown()
            stepCountUpdateLatch = null
        }
    }

    /**
     * 更新新人任务
     */
    fun updateNewUserTask() {
        // The new-user row is at index 0 whenever it exists. While the reward is still unclaimed,
        // its used flag and count are reset without a notify; once claimed, the row is removed and
        // step rows shift up by one through getStepStartPos.
        if (existsNewUser) {
            if (ChargeSdk.getUserInfo().isFirstRedPacket) {
                val newUserTask = taskList[0]
                newUserTask.used = false
                newUserTask.currentCount = 0
            } else {
                existsNewUser = false
                taskList.removeAt(0)
                notifyItemRemoved(0)
            }
        }
    }
    /**
     * 更新步数任务
     */
    fun updateStepTask() {
        // No setStepTasks is pending, so counts are refreshed directly on the calling thread.
        if (stepCountUpdateLatch == null) {
            updateStepTaskInner()
        } else{
            stepCountUpdateLatch?.apply {
                // Waits on a pool thread rather than the caller's, then posts the refresh to the
                // main looper, where adapter notifications are sent.
                threadPool.execute {
                    //等待步数任务设置完成后再操作
                    stepCountUpdateLatch?.await()
                    Handler(Looper.getMainLooper()).post {
                        updateStepTaskInner()
                    }
                }
            }
        }
    }

    private fun updateStepTaskInner() {
        val stepStartPos = getStepStartPos()
        //步数任务
        for (i in stepStartPos until itemCount) {
            taskList[i].currentCount = ChargeSdk.getStepCount()
            notifyItemChanged(i)
        }
    }

    /**
     * 更新视频任务
     */
    fun updateVideoTask() {
        if (existsVideoTask) {
            // The video row sits directly after the new-user row when that row exists, otherwise
            // at index 0.
            val videoTaskPos = if (existsNewUser) {
                1
            } else {
                0
            }
            val userInfo = ChargeSdk.getUserInfo()
            if (userInfo.isVideoTaskPay) {
                val task = taskList[videoTaskPos]
                // Same cap as the constructor: 5 once over the pay count, otherwise the stored ad
                // count.
                task.currentCount = if (userInfo.overVideoTaskPayAdCount()) 5 else userInfo.videoTaskAdCount.toLong()
                notifyItemChanged(videoTaskPos)
            } else {
                // The flag is cleared together with the row so later position math no longer
                // counts it.
                existsVideoTask = false
                taskList.removeAt(videoTaskPos)
                notifyItemRemoved(videoTaskPos)
            }
        }
    }

    override fun onBindViewHolder(holder: HomeTaskViewHolder, position: Int) {
        val viewHolder = holder.viewHolder
        val bean: HomeTaskBean = taskList[position]
        viewHolder.imgRedPackage.isSelected = bean.showPrice
        viewHolder.tvMax.visibility = if (bean.showPrice) View.VISIBLE else View.GONE

        viewHolder.tvName.text = bean.title

        // ProgressBar takes an Int, so currentCount is converted; the count text shows the raw
        // value.
        viewHolder.progressBar.max = bean.maxCount
        viewHolder.progressBar.progress = bean.currentCount.toInt()
        viewHolder.tvTaskCount.text = "${bean.currentCount}/${bean.maxCount}"

        viewHolder.tvCommit.isSelected = bean.used
        // Label choice: a used task shows the claimed label; otherwise a count below max shows the
        // earn label; at or above max, titles containing the watch word get the withdraw label and
        // all others the claim label.
        if (bean.used) {
            viewHolder.tvCommit.text = "已领取"
        } else {
            if (bean.currentCount < bean.maxCount) {
                viewHolder.tvCommit.text = "去赚钱"
            } else {
                if (bean.title.contains("观看")) {
                    viewHolder.tvCommit.text = "去提现"
                } else {
                    viewHolder.tvCommit.text = "去领取"
                }
            }
        }

        // Positions 0 and 1 pick their callback from the flags at bind time; for example, with no
        // fixed rows, position 1 is the second step task, tasks[1].
        when (position) {
            0 -> {
                if (existsNewUser) {
                    viewHolder.tvCommit.setOnClickListener {
                        onEventClickListener?.onClickNewUserTask()
                    }
                } else {
                    if (existsVideoTask) {
                        viewHolder.tvCommit.setOnClickListener {
                            onEventClickListener?.onClickVideoTask()
                        }
                    } else {
                        viewHolder.tvCommit.setOnClickListener {
                            stepTasks?.let { tasks ->
                                onEventClickListener?.onClickStepTask(tasks[0])
                            }
                        }
                    }
                }
            }
            1 -> {
                if (existsNewUser) {
                    if (existsVideoTask) {
                        viewHolder.tvCommit.setOnClickListener {
                            onEventClickListener?.onClickVideoTask()
                        }
                    } else {
                        viewHolder.tvCommit.setOnClickListener {
                            stepTasks?.let { tasks ->
                                onEventClickListener?.onClickStepTask(tasks[0])
                            }
                        }
                    }
                } else {
                    if (existsVideoTask) {
                        viewHolder.tvCommit.setOnClickListener {
                            stepTasks?.let { tasks ->
                                onEventClickListener?.onClickStepTask(tasks[0])
                            }
                        }
                    } else {
                        viewHolder.tvCommit.setOnClickListener {
                            stepTasks?.let { tasks ->
                                onEventClickListener?.onClickStepTask(tasks[1])
                            }
                        }
                    }
                }
            }
            else -> {
                viewHolder.tvCommit.setOnClickListener {
                    stepTasks?.let { tasks ->
                        onEventClickListener?.let { listener ->
                            val pos = holder.adapterPosition - getStepStartPos()
                            if (pos >= 0 && pos < tasks.size) {
                                listener.onClickStepTask(tasks[pos])
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTaskViewHolder {
        return HomeTaskViewHolder(parent)
    }


    /**
     * Looks up each child view once at creation so binding does not repeat findViewById.
     */
    class ListitemHomeTask(var root: View) {
        var imgRedPackage: ImageView
        var tvMax: TextView
        var tvName: TextView
        var progressBar: ProgressBar
        var tvTaskCount: TextView
        var tvCommit: TextView

        init {
            imgRedPackage = root.findViewById(R.id.img_redPackage)
            tvMax = root.findViewById(R.id.tv_max)
            tvName = root.findViewById(R.id.tv_name)
            progressBar = root.findViewById(R.id.progressBar)
            tvTaskCount = root.findViewById(R.id.tv_taskCount)
            tvCommit = root.findViewById(R.id.tv_commit)
        }
    }

    class HomeTaskViewHolder(val viewHolder: ListitemHomeTask) :
        RecyclerView.ViewHolder(viewHolder.root) {

        /**
         * Inflates the row layout with attachToRoot false, since RecyclerView attaches the view
         * itself.
         */
        constructor(parent: ViewGroup) : this(
            ListitemHomeTask(
                LayoutInflater.from(parent.context).inflate(R.layout.walk_listitem_home_task, parent, false)
            )
        )
    }

    /**
     * While this is null, clicks on the row button are ignored.
     */
    var onEventClickListener: OnEventClickListener? = null

    interface OnEventClickListener {
        fun onClickNewUserTask()
        fun onClickVideoTask()
        fun onClickStepTask(stepTask: StepTaskBean)
    }
}
