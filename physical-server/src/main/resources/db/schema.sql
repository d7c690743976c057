-- 体检预约服务数据库表结构
-- status: 1有效 0删除（标签及其关联 2删除）

CREATE TABLE IF NOT EXISTS psy_project_type (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    type_name VARCHAR(64) NOT NULL COMMENT '项目类型名称',
    type_desc VARCHAR(255) COMMENT '项目类型描述',
    organ_id VARCHAR(32) COMMENT '医院ID',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '检查项目分类';

CREATE TABLE IF NOT EXISTS psy_project_item (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    project_type_id INT COMMENT '项目类型ID',
    project_name VARCHAR(128) NOT NULL COMMENT '项目名称',
    project_price DECIMAL(10, 2) NOT NULL DEFAULT 0 COMMENT '项目价格',
    project_desc VARCHAR(500) COMMENT '项目描述',
    base TINYINT NOT NULL DEFAULT 0 COMMENT '是否基础体检项，0非，1是',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '体检项目';

CREATE TABLE IF NOT EXISTS psy_project_label (
    id INT AUTO_INCREMENT PRIMARY KEY,
    project_id INT NOT NULL COMMENT '项目ID',
    label_id INT NOT NULL COMMENT '标签ID（字典项）',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '检查项目标签';

CREATE TABLE IF NOT EXISTS psy_combination_type (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    combination_name VARCHAR(64) NOT NULL COMMENT '分类名称',
    show_index TINYINT NOT NULL DEFAULT 0 COMMENT '是否首页展示，0不展示1展示',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '套餐分类';

CREATE TABLE IF NOT EXISTS psy_combination (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    combination_name VARCHAR(128) NOT NULL COMMENT '套餐名称',
    combination_type_id INT COMMENT '所属套餐分类ID',
    cover_img_url VARCHAR(500) COMMENT '封面图URL',
    introduce_img_url VARCHAR(500) COMMENT '介绍图URL',
    combination_desc VARCHAR(1000) COMMENT '套餐简介',
    total_price DECIMAL(10, 2) NOT NULL DEFAULT 0 COMMENT '总计价格',
    sale_price DECIMAL(10, 2) NOT NULL DEFAULT 0 COMMENT '销售价格',
    sale_count INT NOT NULL DEFAULT 0 COMMENT '销量',
    online_status TINYINT NOT NULL DEFAULT 0 COMMENT '上架状态0：下架，1：上架',
    audit_flag TINYINT NOT NULL DEFAULT 0 COMMENT '是否需要审核，0无需，1需',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '体检套餐';

CREATE TABLE IF NOT EXISTS psy_combination_project (
    id INT AUTO_INCREMENT PRIMARY KEY,
    combination_id INT NOT NULL COMMENT '套餐ID',
    project_id INT NOT NULL COMMENT '项目ID',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '套餐项目关联';

CREATE TABLE IF NOT EXISTS t_combination_tag (
    id INT AUTO_INCREMENT PRIMARY KEY,
    tag_name VARCHAR(64) NOT NULL COMMENT '标签名称',
    status TINYINT NOT NULL DEFAULT 1 COMMENT '1有效 2删除',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '套餐标签';

CREATE TABLE IF NOT EXISTS t_combination_tag_rel (
    id INT AUTO_INCREMENT PRIMARY KEY,
    combination_id INT NOT NULL COMMENT '套餐ID',
    tag_id INT NOT NULL COMMENT '标签ID',
    status TINYINT NOT NULL DEFAULT 1 COMMENT '1有效 2删除',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '套餐标签关联';

CREATE TABLE IF NOT EXISTS psy_dictionary_type (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    type_code VARCHAR(64) NOT NULL COMMENT '类型编码',
    type_name VARCHAR(64) COMMENT '类型名称',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '字典类型';

CREATE TABLE IF NOT EXISTS psy_dictionary (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    type_code VARCHAR(64) COMMENT '字典类型编码',
    parent_code VARCHAR(64) COMMENT '上级编码',
    dic_code VARCHAR(64) COMMENT '字典编码',
    dic_name VARCHAR(255) COMMENT '字典名称',
    dic_desc TEXT COMMENT '字典描述',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '字典（体检须知、标签、问卷）';

CREATE TABLE IF NOT EXISTS psy_merchant (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    organ_id INT NOT NULL COMMENT '医院ID',
    organ_name VARCHAR(64) COMMENT '医院首字母',
    merchant_seq VARCHAR(64) COMMENT '应用code',
    app_code VARCHAR(64) COMMENT '节点code',
    biz_sys_seq VARCHAR(64) COMMENT '业务系统编码',
    apply_id VARCHAR(64) COMMENT '应用ID',
    apply_key VARCHAR(128) COMMENT '应用key',
    apply_name VARCHAR(64) COMMENT '应用名称',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '医院商户';

CREATE TABLE IF NOT EXISTS od_order (
    id VARCHAR(64) PRIMARY KEY COMMENT '订单id',
    status TINYINT NOT NULL DEFAULT 1,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    appointment_date DATE COMMENT '预约日期',
    appointment_time VARCHAR(32) COMMENT '预约时间段',
    is_married TINYINT COMMENT '婚姻状态',
    order_status INT COMMENT '订单状态',
    combination_id INT COMMENT '套餐ID',
    combination_name VARCHAR(128) COMMENT '套餐名称',
    organ_id INT COMMENT '医院ID',
    organ_name VARCHAR(64) COMMENT '医院名称',
    user_id VARCHAR(64) COMMENT '提交的用户ID',
    patient_name VARCHAR(64) COMMENT '患者名称',
    sex_code TINYINT COMMENT '性别',
    age INT COMMENT '年龄',
    cred_no VARCHAR(32) COMMENT '证件号',
    card_no VARCHAR(32) COMMENT 'his患者id',
    tel VARCHAR(32) COMMENT '电话',
    verific_user VARCHAR(64) COMMENT '核销人',
    verific_time DATETIME COMMENT '核销时间',
    verific_code VARCHAR(64) COMMENT '核销码',
    refund_remarks VARCHAR(255) COMMENT '备注',
    audit_time DATETIME COMMENT '审核时间',
    audit_user VARCHAR(64) COMMENT '审核员',
    audit_opinion VARCHAR(255) COMMENT '审核意见',
    audit_flag TINYINT COMMENT '审核标识，0无需审核1需要审核',
    deal_seq VARCHAR(64) COMMENT '支付系统单号',
    bank_trade_no VARCHAR(64) COMMENT '银行流水号',
    doctor_id VARCHAR(64) COMMENT '医生账号',
    pay_time DATETIME COMMENT '支付时间',
    pay_type VARCHAR(16) COMMENT 'WECHAT/ALIPAY',
    schedule_record_id BIGINT COMMENT '号源ID',
    pay_amount DECIMAL(10, 2) NOT NULL DEFAULT 0 COMMENT '支付金额',
    refund_amount DECIMAL(10, 2) NOT NULL DEFAULT 0 COMMENT '退款金额',
    refund_time DATETIME COMMENT '退款时间',
    refund_user VARCHAR(64) COMMENT '退款处理人',
    refund_no VARCHAR(64) COMMENT '退款第三方流水号',
    refund_flag TINYINT COMMENT '退款标识，0管理员，1用户',
    refund_type TINYINT COMMENT '退款类型，1整单退款，2部分退款',
    lose_time DATETIME COMMENT '订单失效时间',
    cover_img_url VARCHAR(500) COMMENT '套餐头像',
    is_invoice TINYINT COMMENT '是否开具发票0否/1是'
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '订单';

CREATE TABLE IF NOT EXISTS od_order_item (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    order_id VARCHAR(64) NOT NULL COMMENT '订单ID',
    project_id INT COMMENT '项目ID',
    project_name VARCHAR(128) COMMENT '项目名称',
    project_price DECIMAL(10, 2) NOT NULL DEFAULT 0 COMMENT '项目价格',
    project_desc VARCHAR(500) COMMENT '项目描述',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '订单项目';

CREATE TABLE IF NOT EXISTS od_order_question (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    order_id VARCHAR(64) NOT NULL COMMENT '订单ID',
    question_id INT NOT NULL COMMENT '问题ID',
    answer_id VARCHAR(255) COMMENT '答案ID，多个逗号分隔',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户问卷';

CREATE TABLE IF NOT EXISTS question (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    organ_id INT COMMENT '医院ID',
    sex_code TINYINT NOT NULL DEFAULT 0 COMMENT '性别 0通用 1男 2女',
    question VARCHAR(255) NOT NULL COMMENT '问题',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '中医体质调查问卷';

CREATE TABLE IF NOT EXISTS t_answer (
    id INT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    question_id INT NOT NULL COMMENT '问题ID',
    answer VARCHAR(255) NOT NULL COMMENT '答案',
    matching_label_id INT NOT NULL DEFAULT 0 COMMENT '匹配的标签ID，0不匹配',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '答案';

CREATE TABLE IF NOT EXISTS schedule_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    status TINYINT NOT NULL DEFAULT 1,
    organ_id BIGINT NOT NULL COMMENT '医院ID',
    schedule_date DATE NOT NULL COMMENT '号源日期',
    start_time VARCHAR(8) NOT NULL COMMENT '开始时间 HH:mm',
    end_time VARCHAR(8) NOT NULL COMMENT '结束时间 HH:mm',
    total_count INT NOT NULL DEFAULT 0 COMMENT '总号源数',
    available_count INT NOT NULL DEFAULT 0 COMMENT '可用号源数',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '号源记录';
