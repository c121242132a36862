/*
 * Checks how the app starts. The manifest's launcher must be the splash, and the splash must lead
 * to SMSGPRS by timeout or by tap. SMSGPRS's buttons must open Menu1 or GPRS1, and login must fill
 * GlobalClass and Menuu's balance line.
 */
package com.example.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.taldador.demo.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher's splash, the mode screen and the login. */
public class StartTest extends AppTest {

	/** Starts the activity that the manifest names as the launcher. */
	static FullscreenActivity launch() {
		// Resolving the launcher intent through the package manager tests the manifest, not just
		// the class.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals(FullscreenActivity.class.getName(), launcher.activityInfo.name);
		return Robolectric.buildActivity(FullscreenActivity.class,
				main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
	}

	@Test
	public void splashFadesIntoSMSGPRS() {
		launch();
		// The splash must switch to SMSGPRS within four seconds of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		next(SMSGPRS.class);
	}

	@Test
	public void tapOnTheSplashOpensSMSGPRS() {
		launch().findViewById(R.id.img).performClick();
		next(SMSGPRS.class);
	}

	@Test
	public void modeButtonsOpenTheSmsMenuAndTheLogin() {
		SMSGPRS mode = Robolectric.buildActivity(SMSGPRS.class).setup().get();
		click(mode, "SMS");
		next(Menu1.class);
		click(mode, "GPRS");
		next(GPRS1.class);
	}

	@Test
	public void loginKeepsTheUserForTheApiAndOpensMenuu() {
		Menuu menu = login("retailer3", "pa&ss3", "9000000003");
		GlobalClass app = (GlobalClass) menu.getApplication();
		assertEquals("retailer3", app.getUser_2());
		assertEquals("pa&ss3", app.getPassword());
		assertEquals("9000000003", app.getMobileNumber());
		// The balance line must be "Balance:" followed only by digits, with no space or decimal
		// point.
		assertTrue(menu.tv1.getText().toString(), menu.tv1.getText().toString().matches("Balance:\\d+"));
	}

	@Test
	public void menuuShowsTheBalanceThatTheOtherScreensShow() throws Exception {
		String cb = api("retailer1", "pass1", "cb");
		// The shown text is "Balance:" plus the last word of the balance reply. The same string
		// must be kept in GlobalClass and shown by Recharge and DthRecharge.
		String shown = "Balance:" + cb.substring(cb.lastIndexOf(' ') + 1);
		Menuu menu = login();
		assertEquals(shown, menu.tv1.getText().toString());
		assertEquals(shown, ((GlobalClass) menu.getApplication()).getBalance());
		tap(menu, "Recharge");
		assertEquals(shown, next(Recharge.class).tv1.getText().toString());
		tap(menu, "DTH Recharge");
		assertEquals(shown, next(DthRecharge.class).tv1.getText().toString());
	}
}
