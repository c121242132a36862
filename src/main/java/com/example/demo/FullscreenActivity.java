package com.example.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.taldador.demo.R;

/**
 * Splash screen that fades its image and then opens SMSGPRS.
 */
public class FullscreenActivity extends Activity implements Animation.AnimationListener {


	ImageButton img1;	
	private Animation animation;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen);
		
		img1=findViewById(R.id.img);
		animation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade);
		// The listener must be set before the animation starts, or onAnimationEnd never fires for
		// this run.
		animation.setAnimationListener(this);
		
		img1.startAnimation(animation);
		

	}
	
	/**
	 * Click handler for the image, letting the user skip the fade; the fade's end then starts
	 * nothing more.
	 */
	public void Move(View v)
	{
		animation.setAnimationListener(null);
		Intent in=new Intent(this,SMSGPRS.class);
		startActivity(in);
	}

	@Override
	public void onAnimationEnd(Animation an) {
		// Splash animation done: continue to the next screen
		if(an==animation)
		{
			Intent in=new Intent(this,SMSGPRS.class);
			startActivity(in);
		}
		
	}

	@Override
	public void onAnimationRepeat(Animation an) {
		
	}

	@Override
	public void onAnimationStart(Animation an) {
		
	}

	
}
