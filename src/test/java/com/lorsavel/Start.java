/*
 * Prints every row title of MainActivity's list, with the spaces around it trimmed, one per line
 * to standard output; it makes no assertions.
 */
package com.lorsavel;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app: Robolectric, the host here, creates MainActivity from the manifest and this prints its list.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.listView1);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(((struct) list.getItemAtPosition(i)).title.trim());
		}
	}
}
