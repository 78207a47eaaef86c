/*
 * Stores settings as one binary record in the device record store under the given key, with typed
 * values read and written through data streams over that record. Call init first, then start,
 * which loads the stored bytes into cache and opens an input stream over them and a fresh output
 * buffer; the streams are null until start runs. Reads must use the same order and types that were
 * written. Writes only fill the buffer, and commit replaces the store's contents with that buffer
 * as its single record.
 */
package com.zaldaren.zuminja.engine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AppSettings {
	/**
	 * Starts empty, so if nothing was ever committed, start reads from an empty stream and every
	 * read returns its default.
	 */
	private byte[] cache = new byte[0];

	private String key;
	private ByteArrayInputStream byteInput;
	private DataInputStream dataInput;

	private ByteArrayOutputStream byteOutput;
	private DataOutputStream dataOutput;

	public void init(String key) {
		this.key = key;
	}

	/**
	 * Any failure, including running past the end of the record, returns defaultValue, so fields
	 * asked for beyond a shorter record come back as defaults.
	 */
	public int readInt(int defaultValue) {
		int value;
		try {
			value = dataInput.readInt();
		} catch (Exception e) {
			value = defaultValue;
		}
		return value;
	}
	
	public double readDouble(double defaultValue) {
		double value;
		try {
			value = dataInput.readDouble();
		} catch (Exception e) {
			value = defaultValue;
		}
		return value;
	}
	
	/**
	 * readBoolean catches its own errors, so entries past the end of the data become false instead
	 * of stopping the loop.
	 */
	public boolean[] readBooleanArray(int size) {
		boolean[] array = new boolean[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readBoolean(false);
			}
		} catch (Exception e) {
		}
		return array;
	}
	/**
	 * Fills array[offset] to array[offset+size-1]; for example, offset 2 and size 3 fill indices
	 * 2, 3 and 4, leaving the others untouched.
	 */
	public void readBooleanArray(boolean[] array, int size, int offset) {
		try {
			for (int i = offset; i < size + offset; i++) {
				array[i] = readBoolean(false);
			}
		} catch (Exception e) {

		}
	}
	public int[] readIntArray(int size) {
		int[] array = new int[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readInt(0);
			}
		} catch (Exception e) {
		}
		return array;
	}

	public double[] readDoubleArray(int size) {
		double[] array = new double[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readDouble(0);
			}
		} catch (Exception e) {
		}
		return array;
	}

	public boolean readBoolean(boolean defaultValue) {
		boolean value;
		try {
			value = dataInput.readBoolean();
		} catch (Exception e) {
			value = defaultValue;
		}
		return value;
	}
	public long readLong(long defaultValue){
		long value;
		try {
			value = dataInput.readLong();
		} catch (Exception e) {
			value = defaultValue;
		}
		return value;
	}
	
	public long[] readLongArray(int size) {
		long[] array = new long[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readLong(0);
			}
		} catch (Exception e) {
		}
		return array;
	}
	
	public String readUTF(String defaultValue){
		String value;
		try {
			value=dataInput.readUTF();
 		}catch(Exception e){
			value=defaultValue;
		}
		return value;
	}
	
	/**
	 * Each string missing from the record becomes defaultValue.
	 */
	public String[] readStringArray(int size,String defaultValue){
		String[] array = new String[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readUTF(defaultValue);
			}
		} catch (Exception e) {
		}
		return array;
	}	
	
	public void writeInt(int data) {
		try {
			dataOutput.writeInt(data);
		} catch (Exception e) {
		}
	}
	
	public void writeDouble(double data) {
		try {
			dataOutput.writeDouble(data);
		} catch (Exception e) {
		}
	}
	
	public void writeLong(long data){
		try {
			dataOutput.writeLong(data);
		} catch (Exception e) {
		}	
	}
	
	public void writeBoolean(boolean data) {
		try {
			dataOutput.writeBoolean(data);
		} catch (Exception e) {
		}
	}

	public void writeUTF(String data){
		try {
			dataOutput.writeUTF(data);
		} catch (Exception e) {
		}	
	}
	
	/**
	 * Writes the first size elements in order, matching a later readStringArray call with the same
	 * size.
	 */
	public void writeStringArray(String[] array,int size){
		try{
			for(int i=0;i<size;i++){
				dataOutput.writeUTF(array[i]);
			}
		}catch(Exception e){
			
		}
	}
	
	public void writeDoubleArray(double[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				dataOutput.writeDouble(array[i]);
			}
		} catch (Exception e) {
		}
	}
	public void writeIntArray(int[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				dataOutput.writeInt(array[i]);
			}
		} catch (Exception e) {
		}
	}
	
	public void writeLongArray(long[] array, int size){
		try {
			for (int i = 0; i < size; i++) {
				dataOutput.writeLong(array[i]);
			}
		} catch (Exception e) {
		}	
	}
	
	public void writeBooleanArray(boolean[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				dataOutput.writeBoolean(array[i]);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Writes the same index range that readBooleanArray with the same size and offset fills.
	 */
	public void writeBooleanArray(boolean[] array, int size, int offset) {
		try {
			for (int i = offset; i < size + offset; i++) {
				dataOutput.writeBoolean(array[i]);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Only the first record returned by the enumeration is read, and the store is closed before
	 * the streams are built over cache. A new output buffer is made each time, so anything written
	 * before this call is dropped.
	 */
	public void start() {
		try {
			RecordStore rms = RecordStore.openRecordStore(key, true);
			try {
				RecordEnumeration re = rms.enumerateRecords(null, null, false);
				// With no record, cache keeps its earlier value: empty on the first start, or the
				// bytes from the last commit.
				if (re.hasNextElement()) {
					cache = re.nextRecord();
				}
			} catch (Exception e) {
			}
			rms.closeRecordStore();
			byteInput = new ByteArrayInputStream(cache);
			dataInput = new DataInputStream(byteInput);

			byteOutput = new ByteArrayOutputStream();
			dataOutput = new DataOutputStream(byteOutput);

		} catch (Exception rse) {
			System.out.println("!! error in AppSettings.init() : "
					+ rse.getMessage());
		}
	}

	/**
	 * Uses its parameter, not the key field; opening with create set to true makes an empty store
	 * when none exists, so the result is then false.
	 */
	public boolean isElementExists(String key) {
		boolean result = false;
		try {
			RecordStore rms = RecordStore.openRecordStore(key, true);
			RecordEnumeration re = rms.enumerateRecords(null, null, false);
			result = re.hasNextElement();
			rms.closeRecordStore();
		} catch (Exception e) {

		}
		return (result);
	}

	/**
	 * Deletes every record in the named store but leaves the store itself in place.
	 */
	public void removeElement(String key) {
		try {
			RecordStore rms = RecordStore.openRecordStore(key, true);
			RecordEnumeration re = rms.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				rms.deleteRecord(re.nextRecordId());
			}
			rms.closeRecordStore();
		} catch (Exception e) {

		}
	}

	/**
	 * Deletes all existing records first, so the store holds exactly one record afterwards. The
	 * output buffer is not reset, so a second commit without start stores the earlier writes again
	 * plus the new ones.
	 */
	public void commit() {
		try {
			RecordStore rms = RecordStore.openRecordStore(key, true);

			try {
				RecordEnumeration re = rms.enumerateRecords(null, null, false);
				while (re.hasNextElement()) {
					rms.deleteRecord(re.nextRecordId());
				}
			} catch (Exception e) {
			}

			cache = byteOutput.toByteArray();
			try {
				rms.addRecord(cache, 0, cache.length);
			} finally {
				rms.closeRecordStore();
			}
		} catch (RecordStoreException rse) {
			System.out.println("!! error in AppSettings.commit : ()"
					+ rse.getMessage());
		}
	}

}
