/*
 * Drives one card-terminal PIN pad through the Pinpad API. It loads a main key, then MAC, PIN and
 * track work keys under it. It encrypts the middle of magnetic track data into track blocks,
 * computes a MAC over those blocks, and starts online PIN entry. A single lazily built instance
 * holds the one Pinpad object that every method shares, and results go to listeners rather than
 * return values. The usual order is main key, then work keys, then track block and MAC, because
 * encryptMagTrack is passed 116 and calcMAC is passed 108, the same values the work-key load uses
 * for the track and MAC keys.
 */
package com.telnora.lib.trade.utils;

import android.text.TextUtils;
import android.util.Log;

import com.landicorp.android.eptapi.pinpad.Pinpad;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.pinpad.IntWraper;
import com.telnora.lib.trade.offline.listener.CalcuteBlockListener;
import com.telnora.lib.trade.offline.listener.LoadKeyListener;

import java.util.ArrayList;

/**
 * pinpad工具类
 */
public class PinpadUtils {

    /**
     * Volatile, so the double-checked lock in getInstence cannot hand another thread a half-built
     * instance.
     */
    private volatile static PinpadUtils pinpadUtils;

    public static PinpadUtils getInstence(){
        if(pinpadUtils==null){
            synchronized (PinpadUtils.class){
                if(pinpadUtils==null){
                    pinpadUtils=new PinpadUtils();
                }
            }
        }
        return pinpadUtils;
    }

    /**
     * The single device handle. loadMainkey, loadWorkkey and calcMac open it themselves.
     * getTrackBlock and inputOnlinePin open it only when it is not already open.
     */
    private Pinpad pinpad;


    private PinpadUtils() {
        pinpad = new Pinpad(2, "IPP");
    }


    /**
     * 加载主密钥，若密码键盘处于工作模式则先格式化
     */
    public void loadMainkey(String key, LoadKeyListener keyListener) {
        // After a successful open, every exit path here closes the device. If open fails, the
        // listener gets the device's last error description and nothing is closed.
        if (pinpad.open()) {
            IntWraper intWraper = new IntWraper();
            boolean getKapModeResult = pinpad.getKapMode(intWraper);
            // A failed mode query with error 0x32 is handled by formatting the pad and carrying
            // on, while any other failed query ends the load.
            if (getKapModeResult == false && pinpad.getLastError() == 0x32) {

                if (pinpad.format() == false) {
                    keyListener.onFailure(getLastErrorDescription());
                    pinpad.close();
                    return;
                }
            } else if (getKapModeResult == false) {
                keyListener.onFailure(getLastErrorDescription());
                pinpad.close();
                return;
            }
            if (pinpad.isWorkMode(intWraper)) {
                pinpad.format();
            }
            // The key text is hex, so 32 characters become 16 bytes. Index 1 matches the first
            // argument loadWorkkey passes for every work key.
            if (!pinpad.loadMainKey(1, BytesUtil.hexString2Bytes(key), true)) {
                keyListener.onFailure(getLastErrorDescription());
                pinpad.close();
                return;
            }
        } else {
            keyListener.onFailure(getLastErrorDescription());
            return;
        }
        pinpad.close();
        keyListener.onSuccess();
    }

    /**
     * All three keys are checked before any is written, so a bad length leaves the pad untouched.
     * The keys then load in the order MAC, PIN, track, and the method stops at the first failure,
     * leaving any earlier keys in place. The values 108 and 116 given here are the ones later
     * passed to calcMAC and encryptMagTrack.
     */
    public void loadWorkkey(String macKey, String pinKey, String magKey,LoadKeyListener keyListener) {
        if (pinpad.open()) {
            if(!isValidKey(macKey)){
                keyListener.onFailure(" The length of MACKey is wrong");
                return;
            }
            if(!isValidKey(pinKey)){
                keyListener.onFailure(" The length of pinKey is wrong");
                return;
            }
            if(!isValidKey(magKey)){
                keyListener.onFailure(" The length of tdkKey is wrong");
                return;
            }
            if (!pinpad.loadWorkKey(1, 1, 108, BytesUtil.hexString2Bytes(macKey))) {
                keyListener.onFailure(getLastErrorDescription());
                return;
            }
            if (!pinpad.loadWorkKey(1, 2, 100, BytesUtil.hexString2Bytes(pinKey))) {
                keyListener.onFailure(getLastErrorDescription());
                return;
            }
            if (!pinpad.loadWorkKey(1, 3, 116, BytesUtil.hexString2Bytes(magKey))) {
                keyListener.onFailure(getLastErrorDescription());
                return;
            }
        } else {
            keyListener.onFailure(getLastErrorDescription());
            return;
        }
        keyListener.onSuccess();
    }

    /**
     * Turns each usable track into a block and joins the blocks with '-'. Empty entries and
     * entries shorter than 18 characters are skipped, because getSingleTrackBlock slices the last
     * 18 characters. One failed encryption fails the whole call, and if no entry was usable the
     * listener gets null. Tracks A and B give "A'-B'" once the loop's trailing dash is cut.
     */
    public void getTrackBlock(ArrayList<String> trackData,CalcuteBlockListener blockListener) {
        try {

            if (!pinpad.isOpen()) {
                if (!pinpad.open()) {
                    blockListener.onFailure(getLastErrorDescription());
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            blockListener.onFailure(e.toString());
            return;
        }
        StringBuffer buffer=new StringBuffer();
        for (int i =0;i<trackData.size();i++) {
            //预处理字符串
            if(TextUtils.isEmpty(trackData.get(i)))
                continue;
            if(trackData.get(i).length()<18)
                continue;
            String singleBlock = getSingleTrackBlock(trackData.get(i),pinpad);
            if (singleBlock == null) {
                blockListener.onFailure(getLastErrorDescription());
                return;
            }
            buffer.append(singleBlock).append("-");
        }
        if(TextUtils.isEmpty(buffer.toString())){
            blockListener.onFailure(null);
            return;
        }
        String block=buffer.toString();
        blockListener.onSuccess(block.substring(0,block.length()-1));
    }



    /**
     * Encrypts only the 16 hex characters that end two places before the end of the track, keeping
     * the front and the last two characters in clear. An odd-length track gets a '0' so the slices
     * fall on whole bytes, and '=' becomes 'D' so the text parses as hex. Example with a
     * 37-character track: padding gives 38 characters, characters 0–19 stay clear, 20–35 (8 bytes)
     * are encrypted, and 36–37 form the tail. The added '0' is the block's last character, which
     * is cut at the end.
     */
    public String getSingleTrackBlock(String trackData,Pinpad pinpad){
        boolean odd = false;
        String encryptedTrackData=null;
        String calcTrackData = null;
        String pan=null;
        String tail=null;
        String evenTrackData=null;
        if (trackData.length() % 2 == 1) {
            odd = true;
            //奇数长度补0
            evenTrackData = trackData + "0";
        } else {
            evenTrackData=trackData;
        }
        String evenTrackData1 = evenTrackData.replace("=", "D");
        pan = evenTrackData1.substring(0, evenTrackData1.length()-18);
        calcTrackData = evenTrackData1.substring(evenTrackData1.length() - 18, evenTrackData1.length()-2);
        tail=evenTrackData1.substring(evenTrackData1.length()-2,evenTrackData1.length());

        // Encrypt the track data
       byte[] encryptedBytes = pinpad.encryptMagTrack(4096, 116,
                BytesUtil.hexString2Bytes(calcTrackData));
        if (null != encryptedBytes) {
            encryptedTrackData=BytesUtil.bytes2HexString(encryptedBytes);
        } else {
            return null;
        }
       // If encryption returns null, this method returns null instead of a block.
       String trackBlock=pan+encryptedTrackData+tail;
       if (odd) {
            trackBlock= trackBlock.substring(0, trackBlock.length()-1);
       }
        return trackBlock;
    }
    /**
     * 计算MAC
     **/
    public void calcMac(String trackBlock,String workKey,CalcuteBlockListener blockListener) {

        //拼接需要加密的数据源
        String calcData=xorBlocks(trackBlock, workKey);
        // The data is folded to a single 8-byte block before the pad is opened, then MACed with
        // the same 108 used when loading the MAC work key. The device is closed on both outcomes.
        if (!pinpad.open()) {
            blockListener.onFailure("open pinpad fail!");
            return;
        }
        // 初始向量为零数组
        byte[] macBlock = pinpad.calcMAC(0, 0, false, 108,
                new byte[8],
                BytesUtil.hexString2Bytes(calcData));
        if (macBlock == null) {
            blockListener.onFailure("calculate MAC wrong, reason: "+getLastErrorDescription());
            pinpad.close();
        } else {
            pinpad.close();
            blockListener.onSuccess(BytesUtil.bytes2HexString(macBlock));
        }
    }


    /**
     * 将数据块合并并且按照8个字节进行异或运算
     */
    private String xorBlocks(String trackBlock, String workKey) {

        // Drops the dashes between track blocks, appends the work key, then pads with '0' to a
        // multiple of 16 hex characters (8 bytes). For 20 characters, 20 % 16 is 4, so 12 zeros
        // are added, giving 32 characters: 16 bytes, which is two blocks.
        String calcData = (trackBlock + workKey).replace("-", "");

        int length=calcData.length();
        int mode = length % 16;
        if (mode != 0) {
            String extra="0000000000000000";
            //补0至16的整数倍
            mode=16-mode;
            calcData=calcData+ extra.substring(0,mode);
        }
        byte[] trackBlocks= BytesUtil.hexString2Bytes(calcData);
        // Starts from the first block and XORs each later 8-byte block into it, so any non-empty
        // input collapses to 8 bytes.
        byte []b=new byte[8];
        for (int i=0;i<b.length;i++){
            b[i]=trackBlocks[i];
        }
        for (int i = 1; i < trackBlocks.length / 8; i++) {
            for (int j = 0; j < b.length; j++) {
                b[j] = (byte) (trackBlocks[i * 8 + j] ^ b[j]);
            }
        }
        return BytesUtil.bytes2HexString(b);
    }


    /**
     * 输入联机pin
     */
    public  void inputOnlinePin(String pan, byte[] pinLengthLimit, Pinpad.OnPinInputListener pinListener){

        // Any entry still running is cancelled first. The length limit and listener are set before
        // input starts so that they apply to this entry. An empty pan uses the overload that takes
        // no card number.
        if(!pinpad.isOpen())
        pinpad.open();
        if(pinpad.isInputing())
            pinpad.cancelInput();

        //设置允许输入密码的长度
        pinpad.setPinLengthLimit(pinLengthLimit);
        //设置密码输入监听器
        pinpad.setOnPinInputListener(pinListener);
        //开始密码输入
        if(TextUtils.isEmpty(pan))
            pinpad.inputOnlinePin(100);
        else
        pinpad.inputOnlinePin(formatPanBytes(pan), 100);
    }


    /**
     * 对pan进行格式化：长度不小于13时取后13位并在前面补3个0，否则在前面补0至16位
     */
    private byte[] formatPanBytes(String cardNo) {
        // Yields 16 hex digits (8 bytes) in both branches. A 19-digit number keeps its last 13
        // digits behind "000", and a 10-digit number gets six leading zeros.
        String pan;
        int len = cardNo.length();
        if (len >= 13) {
            pan = "000" + cardNo.substring(len - 13, len);
        } else {
            if (len < 13) {
                for (int i = 0; i < 16 - len; i++) {
                    pan = "0" + cardNo;
                    cardNo = pan;
                }
            }
            pan = cardNo;
        }
        byte[] bytes = BytesUtil.hexString2Bytes(pan);
        return bytes;
    }

    /**
     * 获取pinpad最后的错误信息描述
     */
    private String getLastErrorDescription() {
        return Pinpad.getErrorDescription(pinpad.getLastError());
    }


    /**
     * 判断密钥长度是否为16的整数倍，否则不能转化
     */
    public boolean isValidKey(String keys){
        // The multiple-of-16 rule works on hex text: 32 characters pass, 24 fail, and null or
        // empty input fails.
        if(TextUtils.isEmpty(keys))
            return false;
        if((keys.length()%16)!=0)
            return false;
        return true;
    }
}
