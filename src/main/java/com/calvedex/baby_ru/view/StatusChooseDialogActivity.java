package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvedex.baby_ru.databinding.DialogChooseStatusBinding;
import com.calvedex.baby_ru.model.enums.PregnancyStage;
import com.calvedex.baby_ru.view_model.StatusChooseViewModel;

/**
 * Status picker shown as a dialog. It starts from the given stage, week, day and birthday and
 * returns the chosen ones as ARG_STATUS, ARG_WEEK, ARG_DAY and ARG_BIRTHDAY.
 */
public class StatusChooseDialogActivity extends DialogActivity {

    private static final String ARG_STATUS = "ARG_STATUS";
    private static final String ARG_WEEK = "ARG_WEEK";
    private static final String ARG_DAY = "ARG_DAY";
    private static final String ARG_BIRTHDAY = "ARG_BIRTHDAY";

    private StatusChooseViewModel mViewModel;

    public static void start(Activity activity, int requestCode, PregnancyStage stage, int week, int day, long birthday) {
        Intent intent = new Intent(activity, StatusChooseDialogActivity.class);
        intent.putExtra(ARG_STATUS, stage);
        intent.putExtra(ARG_WEEK, week);
        intent.putExtra(ARG_DAY, day);
        intent.putExtra(ARG_BIRTHDAY, birthday);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogChooseStatusBinding binding = DialogChooseStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        mViewModel = new StatusChooseViewModel(this, this,
                binding.textPregnancyDateLbl, binding.textChildAgeLbl, binding.textPregnancyDate, binding.textChildAge,
                binding.textPlanning, binding.textPregnancy, binding.textMother,
                binding.btnStatusChooseConfirm, binding.checkPlanning, binding.checkPregnancy, binding.checkMother,
                intent.getIntExtra(ARG_WEEK, 1), intent.getIntExtra(ARG_DAY, 0),
                (PregnancyStage) intent.getSerializableExtra(ARG_STATUS), intent.getLongExtra(ARG_BIRTHDAY, 0));

        binding.dialogBackground.setOnClickListener(v -> dismissActivity());
    }
}
