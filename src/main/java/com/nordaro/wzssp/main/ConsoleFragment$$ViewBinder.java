/*
 * Binds the console fragment's layout views into the fragment's package-visible fields and sends
 * their clicks to it, then undoes all of that on request. bind creates an InnerUnbinder whose
 * constructor does every lookup at once, so each required view must already exist in the source
 * when bind runs. For each clickable view it keeps its own reference, because unbind clears the
 * fragment's fields first and then still has to detach the listener from that same view. The
 * returned Unbinder is single-use: unbind clears everything, and a second call throws.
 */
package com.nordaro.wzssp.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.nordaro.wzssp.R;

/**
 * T may be ConsoleFragment or any subclass, whose inherited fields it fills; the binder holds no
 * state itself, and each bind call gets a fresh unbinder.
 */
public class ConsoleFragment$$ViewBinder<T extends ConsoleFragment>
	implements ViewBinder<T>
{
	/**
	 * Returns the object that did the binding; the caller must keep it, since it is the only
	 * handle that can later null the fields and detach the listeners. With ButterKnife.bind(this,
	 * v), source is the inflated root view that the finder searches.
	 */
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source)
	{
		return new InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Ties one target to its views; target is non-null from construction until unbind, and nulling
	 * it marks the bindings as cleared.
	 */
	protected static class InnerUnbinder<T extends ConsoleFragment>
		implements Unbinder
	{
		protected T target;

		/**
		 * Each ...ClickView field keeps the exact view that got a listener, separate from the
		 * target's field, so unbind can still reach it after the target's fields are set to null.
		 */
		private View tvServerCenterNumClickView;

		private View tvServerCenterClickView;

		private View tvVideoFunctionClickView;

		private View tvDeviceMaintainClickView;

		private View tvSecurityReportClickView;

		private View tvTemporaryResidencePermitClickView;

		private View tvSecurityInspectionClickView;

		private View tvSecurityFileClickView;

		private View tvHouseLeaseClickView;

		private View tvSecurityAccountClickView;

		private View tvSecurityKnowledgeClickView;

		private View tvSuspiciousReportClickView;

		private View tvPoliceHereClickView;

		private View tvDeviceOnlineClickView;

		private View rlEventClickView;

		private View rlServerCenterClickView;

		private View rlTobeProcessClickView;

		private View tvEntryWatchClickView;

		private View tvManagerClickView;

		private View ivSecurityLoopClickView;

		/**
		 * Runs every lookup eagerly in layout order; if a required id is absent, or a view cannot
		 * be cast to its field's type, the lookup throws and binding stops partway, with the
		 * earlier fields already set.
		 */
		protected InnerUnbinder(final T target, Finder finder, Object source)
		{
			// The anonymous listeners below capture the final parameter rather than this field, so
			// they keep calling the fragment even after unbind nulls the field; that is why unbind
			// also detaches them.
			this.target = target;

			// One scratch variable is reused for each clickable view: it is looked up once, cast
			// into the target field, remembered, and then given a listener.
			View view;
			// Views with no click handler use the one-step lookup that finds and casts together;
			// the quoted string only feeds the error message if the lookup fails.
			target.tvTobeProcessNum = finder.findRequiredViewAsType(source, R.id.tv_tobe_process_num, "field 'tvTobeProcessNum'", TextView.class);
			target.tvTobeProcess = finder.findRequiredViewAsType(source, R.id.tv_tobe_process, "field 'tvTobeProcess'", TextView.class);
			target.tvEventNum = finder.findRequiredViewAsType(source, R.id.tv_event_num, "field 'tvEventNum'", TextView.class);
			target.tvEvent = finder.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
			// The description names both the field and the handler method, so a missing view
			// reports which binding needed it.
			view = finder.findRequiredView(source, R.id.tv_server_center_num, "field 'tvServerCenterNum' and method 'onViewClicked'");
			// castView converts the plain View to the field's declared type, inferred from the
			// assignment target; here that type is TextView.
			target.tvServerCenterNum = finder.castView(view, R.id.tv_server_center_num, "field 'tvServerCenterNum'");
			// Kept here because unbind clears the target field before it removes the listeners.
			tvServerCenterNumClickView = view;
			// The debouncing listener ignores a click that arrives while another debounced click
			// is still being handled and re-enables on the next frame, so a fast double tap does
			// not open the same screen twice.
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					// All clickable views share one handler; the fragment tells them apart by the
					// clicked view's id, and ids it does not list are ignored there.
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_server_center, "field 'tvServerCenter' and method 'onViewClicked'");
			target.tvServerCenter = finder.castView(view, R.id.tv_server_center, "field 'tvServerCenter'");
			tvServerCenterClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_video_function, "field 'tvVideoFunction' and method 'onViewClicked'");
			target.tvVideoFunction = finder.castView(view, R.id.tv_video_function, "field 'tvVideoFunction'");
			tvVideoFunctionClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_device_maintain, "field 'tvDeviceMaintain' and method 'onViewClicked'");
			target.tvDeviceMaintain = finder.castView(view, R.id.tv_device_maintain, "field 'tvDeviceMaintain'");
			tvDeviceMaintainClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_security_report, "field 'tvSecurityReport' and method 'onViewClicked'");
			target.tvSecurityReport = finder.castView(view, R.id.tv_security_report, "field 'tvSecurityReport'");
			tvSecurityReportClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit' and method 'onViewClicked'");
			target.tvTemporaryResidencePermit = finder.castView(view, R.id.tv_temporary_residence_permit, "field 'tvTemporaryResidencePermit'");
			tvTemporaryResidencePermitClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_security_inspection, "field 'tvSecurityInspection' and method 'onViewClicked'");
			target.tvSecurityInspection = finder.castView(view, R.id.tv_security_inspection, "field 'tvSecurityInspection'");
			tvSecurityInspectionClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_security_file, "field 'tvSecurityFile' and method 'onViewClicked'");
			target.tvSecurityFile = finder.castView(view, R.id.tv_security_file, "field 'tvSecurityFile'");
			tvSecurityFileClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_house_lease, "field 'tvHouseLease' and method 'onViewClicked'");
			target.tvHouseLease = finder.castView(view, R.id.tv_house_lease, "field 'tvHouseLease'");
			tvHouseLeaseClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_security_account, "field 'tvSecurityAccount' and method 'onViewClicked'");
			target.tvSecurityAccount = finder.castView(view, R.id.tv_security_account, "field 'tvSecurityAccount'");
			tvSecurityAccountClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			// The function row container gets no listener, so it has no ...ClickView field, and
			// unbind only clears the target field.
			target.llFunction = finder.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
			view = finder.findRequiredView(source, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge' and method 'onViewClicked'");
			target.tvSecurityKnowledge = finder.castView(view, R.id.tv_security_knowledge, "field 'tvSecurityKnowledge'");
			tvSecurityKnowledgeClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_suspicious_report, "field 'tvSuspiciousReport' and method 'onViewClicked'");
			target.tvSuspiciousReport = finder.castView(view, R.id.tv_suspicious_report, "field 'tvSuspiciousReport'");
			tvSuspiciousReportClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_police_here, "field 'tvPoliceHere' and method 'onViewClicked'");
			target.tvPoliceHere = finder.castView(view, R.id.tv_police_here, "field 'tvPoliceHere'");
			tvPoliceHereClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_device_online, "field 'tvDeviceOnline' and method 'onViewClicked'");
			target.tvDeviceOnline = finder.castView(view, R.id.tv_device_online, "field 'tvDeviceOnline'");
			tvDeviceOnlineClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_event, "field 'rlEvent' and method 'onViewClicked'");
			// The fragment declares rlEvent as a RelativeLayout, so castView yields that type
			// here; the same pattern binds layouts as well as text views.
			target.rlEvent = finder.castView(view, R.id.rl_event, "field 'rlEvent'");
			rlEventClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_server_center, "field 'rlServerCenter' and method 'onViewClicked'");
			target.rlServerCenter = finder.castView(view, R.id.rl_server_center, "field 'rlServerCenter'");
			rlServerCenterClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_tobe_process, "field 'rlTobeProcess' and method 'onViewClicked'");
			// castView casts to the declared field type, a LinearLayout here, so changing this
			// element in the layout to an unrelated view class would make this call throw.
			target.rlTobeProcess = finder.castView(view, R.id.rl_tobe_process, "field 'rlTobeProcess'");
			rlTobeProcessClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_entry_watch, "field 'tvEntryWatch' and method 'onViewClicked'");
			target.tvEntryWatch = finder.castView(view, R.id.tv_entry_watch, "field 'tvEntryWatch'");
			tvEntryWatchClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
			target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
			tvManagerClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			// The two feature containers are bound without listeners; the fragment switches their
			// visibility by user role.
			target.containerManager = finder.findRequiredViewAsType(source, R.id.container_manager, "field 'containerManager'", FrameLayout.class);
			target.containerSecurity = finder.findRequiredViewAsType(source, R.id.container_security, "field 'containerSecurity'", FrameLayout.class);
			// Plain View fields need no cast, so the result of findRequiredView is assigned
			// directly.
			target.blankView1 = finder.findRequiredView(source, R.id.blankView1, "field 'blankView1'");
			target.blankView2 = finder.findRequiredView(source, R.id.blankView2, "field 'blankView2'");
			// This is an image view rather than a text view, yet it goes through the same shared
			// click handler.
			view = finder.findRequiredView(source, R.id.iv_security_loop, "field 'ivSecurityLoop' and method 'onViewClicked'");
			target.ivSecurityLoop = finder.castView(view, R.id.iv_security_loop, "field 'ivSecurityLoop'");
			ivSecurityLoopClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.onViewClicked(v);
				}
			});
			// These two labels take no clicks; the fragment's network call fills the count label
			// later.
			target.tvSecurityLoop = finder.findRequiredViewAsType(source, R.id.tv_security_loop, "field 'tvSecurityLoop'", TextView.class);
			target.tvSecurityLoopNum = finder.findRequiredViewAsType(source, R.id.tv_security_loop_num, "field 'tvSecurityLoopNum'", TextView.class);
		}

		/**
		 * Undoes the constructor in three steps: it nulls the target's view fields, detaches and
		 * forgets each click listener, and then drops the target so that a repeat call is
		 * rejected.
		 */
		@Override
		public void unbind()
		{
			T target = this.target;
			// The local copy plus this check make unbind one-shot: a second call throws instead of
			// silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Nulling these fields means the fragment instance no longer points at the views once
			// its view hierarchy is destroyed.
			target.tvTobeProcessNum = null;
			target.tvTobeProcess = null;
			target.tvEventNum = null;
			target.tvEvent = null;
			target.tvServerCenterNum = null;
			target.tvServerCenter = null;
			target.tvVideoFunction = null;
			target.tvDeviceMaintain = null;
			target.tvSecurityReport = null;
			target.tvTemporaryResidencePermit = null;
			target.tvSecurityInspection = null;
			target.tvSecurityFile = null;
			target.tvHouseLease = null;
			target.tvSecurityAccount = null;
			target.llFunction = null;
			target.tvSecurityKnowledge = null;
			target.tvSuspiciousReport = null;
			target.tvPoliceHere = null;
			target.tvDeviceOnline = null;
			target.rlEvent = null;
			target.rlServerCenter = null;
			target.rlTobeProcess = null;
			target.tvEntryWatch = null;
			target.tvManager = null;
			target.containerManager = null;
			target.containerSecurity = null;
			target.blankView1 = null;
			target.blankView2 = null;
			target.ivSecurityLoop = null;
			target.tvSecurityLoop = null;
			target.tvSecurityLoopNum = null;

			// Each listener captured the fragment, so leaving it attached would keep the fragment
			// reachable from its views.
			tvServerCenterNumClickView.setOnClickListener(null);
			tvServerCenterNumClickView = null;
			tvServerCenterClickView.setOnClickListener(null);
			tvServerCenterClickView = null;
			tvVideoFunctionClickView.setOnClickListener(null);
			tvVideoFunctionClickView = null;
			tvDeviceMaintainClickView.setOnClickListener(null);
			tvDeviceMaintainClickView = null;
			tvSecurityReportClickView.setOnClickListener(null);
			tvSecurityReportClickView = null;
			tvTemporaryResidencePermitClickView.setOnClickListener(null);
			tvTemporaryResidencePermitClickView = null;
			tvSecurityInspectionClickView.setOnClickListener(null);
			tvSecurityInspectionClickView = null;
			tvSecurityFileClickView.setOnClickListener(null);
			tvSecurityFileClickView = null;
			tvHouseLeaseClickView.setOnClickListener(null);
			tvHouseLeaseClickView = null;
			tvSecurityAccountClickView.setOnClickListener(null);
			tvSecurityAccountClickView = null;
			tvSecurityKnowledgeClickView.setOnClickListener(null);
			tvSecurityKnowledgeClickView = null;
			tvSuspiciousReportClickView.setOnClickListener(null);
			tvSuspiciousReportClickView = null;
			tvPoliceHereClickView.setOnClickListener(null);
			tvPoliceHereClickView = null;
			tvDeviceOnlineClickView.setOnClickListener(null);
			tvDeviceOnlineClickView = null;
			rlEventClickView.setOnClickListener(null);
			rlEventClickView = null;
			rlServerCenterClickView.setOnClickListener(null);
			rlServerCenterClickView = null;
			rlTobeProcessClickView.setOnClickListener(null);
			rlTobeProcessClickView = null;
			tvEntryWatchClickView.setOnClickListener(null);
			tvEntryWatchClickView = null;
			tvManagerClickView.setOnClickListener(null);
			tvManagerClickView = null;
			ivSecurityLoopClickView.setOnClickListener(null);
			ivSecurityLoopClickView = null;

			// Cleared last; once this is null, the next unbind call fails the check above.
			this.target = null;
		}
	}
}
