/*
 * Splash screen: a background thread waits up to _splashTime ms in 100 ms steps, then opens
 * MainFrame and finishes itself so back does not return here; a touch ends the wait early.
 */
package com.pl.src;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

public class Main extends Activity {
	protected boolean _active = true;
    protected int _splashTime = 3000; // time to display the splash screen in ms
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
        // thread for displaying the SplashScreen
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // A touch sets _active false, which ends this loop at the next check, at most
                    // 100 ms later.
                    while(_active && (waited < _splashTime)) {
                        sleep(100);
                        if(_active) {
                            waited += 100;
                        }
                    }
                } catch(InterruptedException e) {
                    // do nothing
                } finally {
                    // Being in finally, MainFrame is opened even if the sleep is interrupted.
                    Intent i = new Intent(Main.this,MainFrame.class);
                    startActivity(i);
                    finish();
                }
            }
        };
        splashTread.start();
		
	}
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        return true;
    }
}
