/*
 * Guards the photo picker of MyOrderEditRefundActivity behind camera and storage permissions.
 * choisePicDataWithPermissionCheck opens the picker at once when both permissions are held, hands
 * a PermissionRequest to showPicData when a rationale is due, and otherwise asks the system. The
 * activity must forward onRequestPermissionsResult here; the picker then opens only if every
 * permission was granted.
 */
package com.brarivex.zhanfang.activity.shop;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyOrderEditRefundActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this permission set.
   */
  private static final int REQUEST_CHOISEPICDATA = 1;

  private static final String[] PERMISSION_CHOISEPICDATA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MyOrderEditRefundActivityPermissionsDispatcher() {
  }

  static void choisePicDataWithPermissionCheck(MyOrderEditRefundActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOISEPICDATA)) {
      target.choisePicData();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOISEPICDATA)) {
        target.showPicData(new MyOrderEditRefundActivityChoisePicDataPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOISEPICDATA, REQUEST_CHOISEPICDATA);
      }
    }
  }

  static void onRequestPermissionsResult(MyOrderEditRefundActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOISEPICDATA:
      // verifyPermissions requires every entry to be granted; on any denial, nothing happens.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choisePicData();
      }
      break;
      default:
      break;
    }
  }

  private static final class MyOrderEditRefundActivityChoisePicDataPermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets a pending rationale request avoid keeping a finished activity alive;
     * proceed returns silently if the activity was collected.
     */
    private final WeakReference<MyOrderEditRefundActivity> weakTarget;

    private MyOrderEditRefundActivityChoisePicDataPermissionRequest(MyOrderEditRefundActivity target) {
      this.weakTarget = new WeakReference<MyOrderEditRefundActivity>(target);
    }

    @Override
    public void proceed() {
      MyOrderEditRefundActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHOISEPICDATA, REQUEST_CHOISEPICDATA);
    }

    @Override
    public void cancel() {
    }
  }
}
