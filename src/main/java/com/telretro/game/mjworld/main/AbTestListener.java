package com.telretro.game.mjworld.main;

class AbTestListener implements com.b.d.a_2 {
	final MJWorldAndroidActivity activity;
	
	AbTestListener(MJWorldAndroidActivity activity) {
		this.activity = activity;
	}
	@Override
	public void a (com.b.b.b errorType) {
        System.out.println("ABTest Not Available");
        MJWorldAndroidActivity.purchaseEnabled = true;
        MJWorldAndroidActivity.showButtons = true;
    }
    @Override
	public void a (String anActivity, com.b.b.b variationType) {
        com.b.a_2.a(anActivity);
        // Variation B enables the features; any other variation disables them
        if (variationType == com.b.b.b.B) {
            System.out.println("ABTest B");
            MJWorldAndroidActivity.purchaseEnabled = true;
    		MJWorldAndroidActivity.showButtons = true;
        } else {
            System.out.println("ABTest A");
            MJWorldAndroidActivity.purchaseEnabled = false;
    		MJWorldAndroidActivity.showButtons = false;
        }
    }
}
