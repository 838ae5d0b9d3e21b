/*
 * Shows the user's recordings as a list that is always loaded from the local store, with the
 * server used only to fill that store. Pages come from the presenter, are saved on a background
 * thread, and then the local query reloads the adapter. Results come back through onSuccess and
 * are told apart by the action codes. Swipe edit and delete send cloud records through the
 * presenter and change local ones in the store directly, and both paths end in a refresh. A
 * receiver registered on the host activity reloads the local list and is unregistered in
 * onDestroy.
 */
package com.solreto.zx.aiRecorder.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.region.RecordFileUtils
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.aiRecorder.bean.OnlineRecordMessage
import com.solreto.zx.aiRecorder.bean.RecordMessage
import com.solreto.zx.aiRecorder.presenter.imp.AllRecordFragmentPresenter
import com.solreto.zx.aiRecorder.ui.adapter.RecorderListAdapter
import com.solreto.zx.common.WrapContentLinearLayoutManager
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.databinding.FgRecorderAllFileBinding
import com.solreto.zx.version1.ui.MenuRecordActivity
import com.solreto.zx.weight.DefineLoadMoreView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import dialog.ConfirmDialog
import app.dialog.EditRecordDialog
import recorder.store.LocalRecordStore
import com.yanzhenjie.recyclerview.OnItemClickListener as RecordListCallback
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.OnItemMenuClickListener as SwipeMenuItemClickListener

class RecorderAllFileFragment : JetpackFragment(),
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    RecordListCallback {

    lateinit var binding: FgRecorderAllFileBinding
    lateinit var allRecordFragmentPresenter: AllRecordFragmentPresenter

    /**
     * Codes passed to the presenter as unique and matched in onSuccess, onError and onCodeError,
     * so they must stay distinct.
     */
    val refreshAction = 8512
    val loadMoreAction = 8513
    val deleteAction = 8514
    val localQueryAction = 8515
    val editAction = 8516

    /**
     * Latest server page. It stays null until the first page arrives, and load-more sends no
     * request while it is null.
     */
    var onlineMessage: OnlineRecordMessage? = null
    /**
     * Set only when the list is non-empty, so an empty result leaves the previous count in place.
     */
    var recordCount = 0

    // 记录删除
    var selectedRecord: RecordMessage? = null

    /**
     * Created in initData, and every later !! use depends on that having run first.
     */
    var localDbHelper: LocalRecordStore? = null
    /**
     * Replaced wholesale by each local query result and handed to the adapter through
     * setNewInstance.
     */
    var records: MutableList<RecordMessage> = mutableListOf()
    lateinit var allRecordingAdapter: RecorderListAdapter

    // 状态
    var pageNumber = 1

    lateinit var newTransReciver: RefreshReceiver
    /**
     * Views come first because setupAdapter starts the spinner that onRefresh in initData may stop
     * again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }
    private fun initData() {
        // 初始化本地数据库和 presenter
        localDbHelper = LocalRecordStore(AskApplication.getInstance())
        // Must exist before onResume, since queryLocalRecords calls through it.
        allRecordFragmentPresenter = AllRecordFragmentPresenter(this)
        registerRefreshReceiver()
        onRefresh()
    }
    private fun setupRecyclerView() {
        // The adapter starts on the current records list, and later lists replace it through
        // setNewInstance.
        allRecordingAdapter = RecorderListAdapter(records)
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.recyclerView.setOnItemClickListener(this)
        binding.recyclerView.setOnItemMenuClickListener(menuItemClickListener)
        setupLoadMore()
        setupAdapter(allRecordingAdapter)
    }

    private fun initViews() {
        setupRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FgRecorderAllFileBinding.inflate(inflater, container, false)
        registerBackCallback()
        binding.clickListener = this
        return binding.root
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.ivBack) {
            finishHost()
        } else if (id == R.id.ivMenu) {
            startActivity(Intent(requireActivity(), MenuRecordActivity::class.java))
        }
    }


    private fun registerRefreshReceiver() {
        newTransReciver = RefreshReceiver()
        val filter = android.content.IntentFilter()
        filter.addAction("ACTION_RECORD_PEN_RECORD_REFRESH")
        // The filter holds only the refresh action.
        requireActivity().registerReceiver(newTransReciver, filter, Context.RECEIVER_EXPORTED)
    }

    override fun onDestroy() {
        requireActivity().unregisterReceiver(newTransReciver)
        super.onDestroy()
    }

    /**
     * With no login, nothing is requested and the spinner started by setupAdapter is stopped.
     */
    override fun onRefresh() {
        // 如果用户没登录，就跳过刷新
        if (loginModel == null) {
            binding.layRefresh.setRefreshing(false)
            return
        }
        requestRecords(true)
    }

    /**
     * A refresh always asks for page 1. A load-more asks for the current pageNumber, and only once
     * a server page has arrived.
     */
    private fun requestRecords(refresh: Boolean) {
        if (refresh) {
            pageNumber = 1
            allRecordFragmentPresenter.getRecordAllList(refreshAction, pageNumber)
        } else if (onlineMessage != null) {
            allRecordFragmentPresenter.getRecordAllList(loadMoreAction, pageNumber)
        }
    }

    override fun onResume() {
        super.onResume()
        queryLocalRecords()
    }

    fun queryLocalRecords() {
        // Results arrive in onSuccess under localQueryAction.
        allRecordFragmentPresenter.queryLocalRecord(localQueryAction, localDbHelper)
    }

    override fun onSuccess(bm: BaseModel<*>?, unique: Int) {
        super.onSuccess(bm, unique)

        when (unique) {
            refreshAction, loadMoreAction -> {
                if (bm == null) return
                // Saving to the store runs off the UI thread. The local query then reloads the
                // list, and only the footer update is posted back to the UI thread.
                Thread {
                    onlineMessage = bm!!.data as OnlineRecordMessage?
                    saveOnlineRecords(onlineMessage)
                    queryLocalRecords()
                    activity?.runOnUiThread {
                        // loadMoreFinish takes (dataEmpty, hasMore). A missing message or a
                        // nextPage of 0 or less closes load-more.
                        if ((onlineMessage?.nextPage ?: 0) > 0) {
                            binding.recyclerView.loadMoreFinish(false, true)
                            pageNumber++
                        } else {
                            binding.recyclerView.loadMoreFinish(false, false)
                        }
                    }
                }.start()
            }

            // The server changed the record, and the refresh pulls the new name and address into
            // the store and the list.
            editAction -> {
                onEditSuccess()
                onRefresh()
            }

            // The server delete succeeded, so the local row, files and list item are removed next.
            deleteAction -> {
                deleteSelectedRecord()
            }

            localQueryAction -> {
                if (bm == null) return
                // The query can finish after the fragment is detached, and requireActivity would
                // then throw.
                if (isAdded) {
                    requireActivity().runOnUiThread {
                        records = bm!!.data as MutableList<RecordMessage>
                        updateListState()
                        binding.layRefresh.setRefreshing(false)
                        dismissProgress()
                    }
                }
            }
        }
    }

    /**
     * Stops the spinner, redraws from the current records and leaves load-more open, so scrolling
     * to the end tries again.
     */
    override fun onError(unique: Int) {
        binding.layRefresh.setRefreshing(false)
        updateListState()
        binding.recyclerView.loadMoreFinish(false, true)
    }

    /**
     * Handled the same as onError, whatever the code.
     */
    override fun onCodeError(code: Int, message: String?, unique: Int) {
        binding.layRefresh.setRefreshing(false)
        updateListState()
        binding.recyclerView.loadMoreFinish(false, true)
    }

    private fun setupLoadMore() {
        val defineLoadMoreView = DefineLoadMoreView(requireActivity())
        binding.recyclerView.addFooterView(defineLoadMoreView)
        binding.recyclerView.setLoadMoreView(defineLoadMoreView)
        binding.recyclerView.setLoadMoreListener(loadMoreListener)
        // The listener fires when the list is scrolled to its end, which calls
        // requestRecords(false).
        binding.recyclerView.setAutoLoadMore(true)
    }

    private val loadMoreListener = SwipeRecyclerView.LoadMoreListener { requestRecords(false) }


    /**
     * Also starts the spinner, which runs until a local query result, an error or the login check
     * in onRefresh stops it.
     */
    fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.layRefresh.setColorSchemeResources(
            R.color.holo_green_light,
            R.color.holo_blue_bright,
            R.color.holo_orange_light,
            R.color.holo_red_light
        )
        binding.recyclerView.setLayoutManager(
            WrapContentLinearLayoutManager(
                mContext,
                RecyclerView.VERTICAL,
                false
            )
        )
        binding.recyclerView.setAdapter(adapter)
        binding.layRefresh.setOnRefreshListener(this)
        binding.layRefresh.setRefreshing(true)
    }

    fun updateListState() {
        // The empty case shows emptyView, and the adapter still gets the empty list so old rows
        // disappear.
        if (records.size <= 0) {
            records.clear()
            allRecordingAdapter.setNewInstance(records)
            binding.emptyView.setVisibility(View.VISIBLE)
        } else {
            allRecordingAdapter.setNewInstance(records)
            binding.emptyView.setVisibility(View.GONE)
            recordCount = records.size
        }
    }

    /**
     * Edit is added first and delete second, so menuItemClickListener reads menuPosition 0 as edit
     * and any other value as delete.
     */
    val swipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, _ ->
        val width = resources.getDimensionPixelSize(R.dimen.dp_70)
        val editItem = SwipeMenuItem(activity)
            .setBackgroundColorResource(R.color.color_swipe_edit)
            .setImage(R.mipmap.ic_recording_all_item_edit)
            .setText(getString(R.string.text_record_all_edit))
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu.addMenuItem(editItem)

        val deleteItem = SwipeMenuItem(activity)
            .setBackgroundColorResource(R.color.red)
            .setImage(R.mipmap.ic_recording_all_item_clear)
            .setText(getString(R.string.text_record_all_delete))
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu.addMenuItem(deleteItem)
    }

    /**
     * The menu is closed before acting, and only the right-side menu (direction -1) is handled.
     * position indexes records, the list last given to the adapter.
     */
    val menuItemClickListener = SwipeMenuItemClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        val direction = menuBridge.getDirection()
        val menuPosition = menuBridge.getPosition()
        // -1: 右侧菜单
        if (direction == -1) {
            val vo: RecordMessage? = records[position]
            if (menuPosition == 0) {
                if (vo != null) showEditDialog(vo)
            } else {
                if (vo != null) showDeleteDialog(vo)
            }
        }
    }

    override fun onItemClick(itemView: View?, position: Int) {
        onRecordClicked(position)
    }

    override fun finishHost() {
        requireActivity().finish()
    }

    fun onRecordClicked(position: Int) {
        // Returns early on an empty list. Otherwise the tapped record goes to the player as the
        // "recordMessage" extra.
        if (allRecordingAdapter.data.size == 0) return
        val item = allRecordingAdapter.data[position]
        startActivity(
            Intent(
                activity,
                RecordPenRecordingPlayActivity::class.java
            ).putExtra("recordMessage", item)
        )
    }

    /**
     * Stores the page's filelist under the presenter's login uid, and does nothing when the
     * message or its filelist is null.
     */
    fun saveOnlineRecords(onlineMessage: OnlineRecordMessage?) {
        if (onlineMessage == null) return
        val serverVos = onlineMessage.filelist ?: return
        localDbHelper!!.saveRecords(serverVos, allRecordFragmentPresenter.loginModel.uid.toString() + "")
    }

    /** The server took the new name and address; the refresh that follows brings them into the list. */
    fun onEditSuccess() {
        showToast(getString(R.string.text_record_edit_success))
    }

    fun showDeleteDialog(vo: RecordMessage) {
        // Kept so a later deleteAction result in onSuccess knows which record to remove.
        selectedRecord = vo
        val dialog = ConfirmDialog(requireActivity())
        dialog.getTitleView().setText(getString(R.string.text_dialog_hint))
        val contentView = dialog.getContentView()
        contentView.setText(getString(R.string.text_delete_record_hint))
        dialog.getConfirmView().setText(getString(R.string.ok))
        dialog.getCancelView().setText(getString(R.string.cancel))
        dialog.getCancelView().setOnClickListener {
            dialog.dismiss()
        }
        dialog.getConfirmView().setOnClickListener {
            // A cloud record (fromCloud == 1) is deleted on the server first, and the local delete
            // waits for the success callback. Any other record is removed at once.
            if (vo.fromCloud == 1) {
                allRecordFragmentPresenter.delete(deleteAction, vo.cliendId)
            } else {
                deleteSelectedRecord()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Removes the store row, the record's files and the adapter item, then refreshes. A null
     * selectedRecord passes null ids to the store and the file utility and skips the adapter
     * removal.
     */
    fun deleteSelectedRecord() {
        localDbHelper!!.deleteRecord(selectedRecord?.cliendId)
        RecordFileUtils.deleteRecordFiles(selectedRecord?.cliendId, AskApplication.getAppContext())
        if (selectedRecord != null) {
            allRecordingAdapter.remove(selectedRecord!!)
        }
        allRecordingAdapter.notifyDataSetChanged()
        onRefresh()
    }

    fun showEditDialog(vo: RecordMessage) {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_recording_edit, null)
        val dialog = EditRecordDialog(mContext)
        dialog.setContentView(view)
        val etTip = dialog.findViewById<EditText>(R.id.etTip)
        val etAddress = dialog.findViewById<EditText>(R.id.etAddress)

        etTip!!.setText(vo.name)
        etTip!!.setSelection(etTip.getText().length)
        etAddress!!.setText(vo.address)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)
        tvCancel!!.setOnClickListener { dialog.dismiss() }
        tvOk!!.setOnClickListener {
            // Both fields are trimmed. An empty name shows a toast and returns before dismiss, so
            // the dialog stays open.
            val newAddress = etAddress?.getText().toString().trim()
            val newName = etTip?.getText().toString().trim()
            if (android.text.TextUtils.isEmpty(newName)) {
                showToast(getString(R.string.text_please_enter_the_recording_name))
                return@setOnClickListener
            }
            // The address is written into the shown item before the save, but the name is not, so
            // a new name shows only after the refresh.
            vo.address = newAddress
            if (vo.fromCloud == 1) {
                // Cloud records are edited on the server, and the list updates in onSuccess under
                // editAction.
                allRecordFragmentPresenter.edit(editAction, vo.cliendId, newName, newAddress)
            } else {
                // 更新本地数据库并刷新
                localDbHelper!!.updateRecord(vo.id, newName, newAddress)
                onRefresh()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Inner so it can call the fragment's queryLocalRecords and onRefresh directly.
     */
    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_RECORD_PEN_RECORD_REFRESH" == intent.action) {
                queryLocalRecords()
            } else if ("action_login_success" == intent.action) {
                // 登录成功
                onRefresh()
            }
        }
    }
}
