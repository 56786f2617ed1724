/*
 * Shows the player's achievements in whichever lists the inflated layout provides: a full list
 * with sublist titles, horizontal unlocked and locked rows, or both, since each binding view is
 * nullable and only wired when present. onCreateView reads optional recent ids from the arguments,
 * gets an activity-scoped ViewModel, and attaches LiveData observers that feed each list's
 * controller and toggle titles. It then fetches only on first creation and reports the current
 * network state. Loading events dim and disable every list, and offline data dims the titles and
 * shows the offline header.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import codec.BaseCodec
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding
import repository.AchievementRepository

class AchievementsFragment : NetflixFragment() {
    private lateinit var binding: AchievementsFragmentBinding
    private lateinit var viewModel: AchievementsViewModel
    /**
     * Read as a float through TypedValue from an integer resource. It is lazy because resources
     * need an attached context, and it is first read inside an observer.
     */
    private val offlineAlpha by lazy {
        TypedValue().apply {
            resources.getValue(R.integer.achievement_card_offline_opacity, this, true)
        }.float
    }
    /**
     * Stays null when no ids were passed. It goes to the full and unlocked controllers, but the
     * locked controller never gets it.
     */
    private var recentAchievementIds: HashSet<String>? = null
    private val injector = AchievementRepository.provide()

    private var loadingBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments must be non-null, so create this fragment through newInstance.
        val recentIds = readRecentIds(arguments as Bundle)
        recentAchievementIds = recentIds?.toHashSet()

        binding = AchievementsFragmentBinding.inflate(inflater, container, false)
        loadingBar = binding.root.findViewById(R.id.loading_view)

        // The ViewModel is scoped to the activity, so the provider returns the existing instance
        // on re-creation and the factory only matters the first time. It must be set before the
        // observers below read it.
        activity?.let {
            viewModel = ViewModelProvider(
                it,
                AchievementsViewModelFactory(injector)
            ).get(AchievementsViewModel::class.java)
        }


        binding.backButton.setOnClickListener { view ->
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Any event other than Loading, including later ones, clears the dimmed state.
        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            if (event is AchievementsViewModel.Event.Loading) showLoadingScreen() else hideLoadingScreen()
        }

        // These are the names of the MessageFormat arguments and must match the placeholders in
        // both count strings.
        val unlockedKey = decryptString("")
        val totalKey = decryptString("")

        viewModel.achievementCount.observe(viewLifecycleOwner) {
            with(binding.achievementCount) {
                // A total of zero hides the counter. For 3 unlocked of 10, both strings get
                // unlocked=3 and total=10.
                if (it.totalCount > 0) {
                    visibility = View.VISIBLE
                    text = MessageFormat.format(
                        getString(R.string.achievement_count_unlock_over_total),
                        mapOf(
                            unlockedKey to it.unlockedCount,
                            totalKey to it.totalCount
                        )
                    )
                    contentDescription = MessageFormat.format(
                        getString(R.string.achievement_count_unlock_over_total_a11y),
                        mapOf(
                            unlockedKey to it.unlockedCount,
                            totalKey to it.totalCount
                        )
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }

        val allAchievementsRecyclerView = binding.allAchievementsRecyclerView
        allAchievementsRecyclerView?.let {
            // This one controller drives both the list and the SublistTitlesController, so the
            // titles stay in step with the list's items.
            val epoxyController = AchievementsEpoxyController(requireContext(), recentAchievementIds, true)
            it.adapter = epoxyController.adapter
            it.addItemDecoration(GlowShadowItemDecoration(requireContext()))

            binding.sublistTitlesContainer?.also { titles ->
                SublistTitlesController(titles, epoxyController).attach(it)
            }

            // Empty data hides both the list and its titles. Offline data dims only the titles;
            // the list keeps full alpha unless it is loading.
            viewModel.allAchievements.observe(viewLifecycleOwner) { allAchievements ->
                epoxyController.setData(allAchievements)
                binding.sublistTitlesContainer?.also { titles ->
                    titles.visibility =
                        if (allAchievements.achievements.isNotEmpty()) View.VISIBLE else View.GONE
                    titles.alpha = if (allAchievements.offline) offlineAlpha else 1.0f
                }
                it.visibility =
                    if (allAchievements.achievements.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        // This is a second observer on the same LiveData, so it runs alongside the list observer
        // on every update.
        binding.offlineGroup?.also { header ->
            viewModel.allAchievements.observe(viewLifecycleOwner) { allAchievements ->
                header.visibility =
                    if (allAchievements.offline) View.VISIBLE else View.GONE
            }
        }

        // The title text is set once here, while its visibility and alpha are left to the unlocked
        // observer.
        binding.listTitleUnlocked?.titleView?.also {
            it.text = getString(R.string.achievement_list_title_unlocked)
            it.contentDescription = getString(R.string.achievement_list_title_unlocked_a11y)
        }

        binding.listTitleLocked?.titleView?.also {
            it.text = getString(R.string.achievement_list_title_locked)
            it.contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }

        // The row scrolls horizontally, and its controller highlights recent ids like the full
        // list does.
        binding.unlockedAchievementsRecyclerView?.also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val epoxyController = AchievementsEpoxyController(requireContext(), recentAchievementIds)
            it.adapter = epoxyController.adapter
            it.addItemDecoration(GlowShadowItemDecoration(requireContext()))
            viewModel.unlockedAchievements.observe(viewLifecycleOwner) { achievements ->
                epoxyController.setData(achievements)
                binding.listTitleUnlocked?.titleView?.also { titles ->
                    titles.visibility =
                        if (achievements.achievements.isNotEmpty()) View.VISIBLE else View.GONE
                    titles.alpha = if (achievements.offline) offlineAlpha else 1.0f
                }
                it.visibility =
                    if (achievements.achievements.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        binding.lockedAchievementsRecyclerView?.also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Unlike the other lists, this controller gets no recent ids and no glow decoration.
            val epoxyController = AchievementsEpoxyController(requireContext())
            it.adapter = epoxyController.adapter
            viewModel.lockedAchievements.observe(viewLifecycleOwner) { achievements ->
                epoxyController.setData(achievements)
                binding.listTitleLocked?.titleView?.also { titles ->
                    titles.visibility =
                        if (achievements.achievements.isNotEmpty()) View.VISIBLE else View.GONE
                    titles.alpha = if (achievements.offline) offlineAlpha else 1.0f
                }
                it.visibility =
                    if (achievements.achievements.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        // The fetch happens only on first creation. After a configuration change the
        // activity-scoped ViewModel still holds its data, so no refetch is issued.
        if (savedInstanceState == null) {
            viewModel.fetchAchievements()
        }
        // This runs on every view creation, so the offline state is re-sent each time.
        onNetworkChange()
        return binding.root
    }

    // Dims and disables the lists while the progress bar is shown.
    private fun showLoadingScreen() {
        // Each list and the titles are set to the same 0.4 alpha, and hideLoadingScreen undoes
        // exactly these fields.
        binding.allAchievementsRecyclerView?.alpha = 0.4f
        binding.allAchievementsRecyclerView?.isEnabled = false
        binding.unlockedAchievementsRecyclerView?.alpha = 0.4f
        binding.unlockedAchievementsRecyclerView?.isEnabled = false
        binding.lockedAchievementsRecyclerView?.alpha = 0.4f
        binding.lockedAchievementsRecyclerView?.isEnabled = false
        binding.sublistTitlesContainer?.alpha = 0.4f
        binding.sublistTitlesContainer?.isEnabled = false
        loadingBar?.visibility = View.VISIBLE
    }

    private fun hideLoadingScreen() {
        binding.allAchievementsRecyclerView?.alpha = 1.0f
        binding.allAchievementsRecyclerView?.isEnabled = true
        binding.unlockedAchievementsRecyclerView?.alpha = 1.0f
        binding.unlockedAchievementsRecyclerView?.isEnabled = true
        binding.lockedAchievementsRecyclerView?.alpha = 1.0f
        binding.lockedAchievementsRecyclerView?.isEnabled = true
        binding.sublistTitlesContainer?.alpha = 1.0f
        binding.sublistTitlesContainer?.isEnabled = true
        loadingBar?.visibility = View.GONE
    }

    /**
     * The call passes true when no network is available, which is the inverse of
     * isNetworkAvailable. It needs an attached activity, because requireActivity throws otherwise.
     */
    fun onNetworkChange() {
        viewModel.handleNetworkChange(!ActivityUtils.isNetworkAvailable(requireActivity()))
    }

    /**
     * The companion extends BaseCodec, which supplies the decryptString calls used here and in the
     * instance code.
     */
    companion object : BaseCodec(decryptString("")) {
        const val TAG = ""
        private val recentIdsKey = decryptString("")

        /**
         * A null list is stored as null under the key, so readRecentIds returns null and
         * recentAchievementIds stays null.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>? = null): AchievementsFragment {
            return AchievementsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(recentIdsKey, recentAchievementIds)
                }
            }
        }

        /**
         * Returns null when the key is absent.
         */
        private fun readRecentIds(bundle: Bundle) =
            bundle.getStringArrayList(recentIdsKey)
    }
}
