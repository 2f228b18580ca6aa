/*
 * Checks how MainActivity relays results to the game, and its exit path. Results passed in come
 * back as UnitySendMessage calls to LuaManager; the UnityPlayer stub turns these into Unity log
 * lines, which Game.unityGot reads. NotifyServer joins the trans number last given to charge and
 * its own argument with a bar. showMsg works from a background thread, and the toast appears once
 * the main looper runs.
 */
package com.torsavio.fzdzz;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static com.torsavio.fzdzz.Game.idle;
import static com.torsavio.fzdzz.Game.logged;
import static com.torsavio.fzdzz.Game.unityGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RelayTest {

	@Test
	public void relaysLoginPayAndAdSwitchToTheGame() {
		MainActivity activity = Game.start();

		assertTrue(activity.IsShowAd());
		activity.notifyLogin("uid=1");
		assertTrue(unityGot("LoginResult", "uid=1"));
		activity.payResult("0");
		assertTrue(unityGot("PayResult", "0"));
	}

	@Test
	public void notifyServerSendsTheChargedTransNo() {
		MainActivity activity = Game.start();
		// charge must come first, because its value is what NotifyServer puts before the bar,
		// giving "T1|p" here.
		activity.charge("T1");
		activity.NotifyServer("p");
		assertTrue(unityGot("NotifyServer", "T1|p"));
	}

	@Test
	public void showMsgFromAnotherThreadShowsALongToast() throws Exception {
		final MainActivity activity = Game.start();
		Thread thread = new Thread(new Runnable() {
			public void run() {
				activity.showMsg("hello");
			}
		});
		thread.start();
		// The join, then idle(0), makes the toast check wait both for the thread and for anything
		// it queued on the main looper.
		thread.join();
		idle(0);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void exitReportsToDataEyeThenFinishesAndKillsTheProcess() {
		MainActivity activity = Game.start();
		activity.doBeforeExit();
		idle(0);
		assertTrue(logged("DataEye", "DCAgent.onKillProcessOrExit"));
		// doBeforeExit only reports to DataEye; the process is killed by doExit alone.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		activity.doExit();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
