/*
 * Runs forever, sending a type 3 ReceiveMsg with MainMenuView.id every ten minutes.
 */
package com.ypy.qtdl;

public class SubThread extends Thread {
	@Override
	public void run() {// 重写run方法
		for (;;) {
			try {
				YpyClient.sendMsg(new ReceiveMsg(3, MainMenuView.id));
				sleep(600000);// 睡眠10分钟
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
