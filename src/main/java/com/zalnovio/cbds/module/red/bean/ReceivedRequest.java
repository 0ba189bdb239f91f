/*
 * Request bean holding a single grab id string, with a getter and setter.
 */
package com.zalnovio.cbds.module.red.bean;

public class ReceivedRequest {
    private String grabId;

   public String getGrabId() {
      return grabId;
   }

   public void setGrabId(String grabId) {
      this.grabId = grabId;
   }
}
