package com.calvedex.baby_ru.util;

import androidx.annotation.NonNull;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WriteUTFAssistant {
	/**
	 * Characters per writeUTF chunk: writeUTF accepts at most 65535 encoded bytes, and one char
	 * takes at most 3 bytes in modified UTF-8, so 65535 / 3 = 21845 chars always fit.
	 */
	public static final int BLOCK_SIZE = 21845;


	/**
	 * Функция записи строки в DataOutputStream
	 *
	 * @param out    DataOutputSteam, в который записываем
	 * @param string String, который записываем
	 * @throws IOException ex
	 */
	public static void writeUTFSafely(@NonNull DataOutputStream out, @NonNull String string) throws IOException {

		int strLength = string.length();

		// Stream format is an int part count followed by that many writeUTF chunks, and
		// readUTFSafely must read exactly this layout. Example: 50000 chars gives 2 full blocks
		// plus 8310 left, so 3 parts of 21845, 21845 and 8310.
		int numberToWriteUTF = strLength / BLOCK_SIZE;

		// Strings shorter than one block, including the empty string, are still written with a
		// count of 1.
		if (numberToWriteUTF == 0) {
			// обычный случай
			out.writeInt(1); // одна часть
			out.writeUTF(string);
		} else {
			// A length that is an exact multiple, such as 21845, gets no extra empty part.
			if (strLength % BLOCK_SIZE > 0) {
				// Добавляем ещё одну секцию под остаток
				numberToWriteUTF++;
			}

			String tempStrings[] = new String[numberToWriteUTF];

			for (int index = 0; index < tempStrings.length; index++) {

				int currentPosToBlockSize = index * BLOCK_SIZE;
				int currentPosToBlockSizePlusOne = (index + 1) * BLOCK_SIZE;

				if (currentPosToBlockSizePlusOne > strLength) {
					tempStrings[index] = string.substring(currentPosToBlockSize, strLength);
				} else {
					tempStrings[index] = string.substring(currentPosToBlockSize, currentPosToBlockSizePlusOne);
				}
			}

			// теперь всё по этому разбито. Запишем в DataOutputStream

			// Сначала запишем число частей
			out.writeInt(numberToWriteUTF);

			for (String temp : tempStrings) {
				// поочерёдно записываем в поток
				out.writeUTF(temp);
			}
		}


	}

	/**
	 * Функция чтения строки из DataInputStream
	 *
	 * @param in DataInputSteam, из которого читаем
	 * @return String, который прочитали
	 * @throws IOException ex
	 */
	public static String readUTFSafely(@NonNull DataInputStream in) throws IOException {

		// Сначала прочитаем число записей

		int numberToWriteUTF = in.readInt();


		// Capacity is only a sizing hint; the last part may be shorter than a block.
		StringBuilder out = new StringBuilder(numberToWriteUTF * BLOCK_SIZE);  // усдорение работы для StringBuilder

		// процедурно записываем в строку
		for (int index = 0; index < numberToWriteUTF; index++) {
			out.append(in.readUTF());
		}

		return out.toString();
	}

}
