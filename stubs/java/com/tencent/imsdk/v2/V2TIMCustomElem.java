// Stands in for Tencent IM's V2TIMCustomElem: the data of a custom message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    private byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /** Both users' copies of a message share the element, so a change shows on both sides. */
    public void setData(byte[] data) {
        this.data = data;
    }
}
